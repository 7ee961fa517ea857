/*
 * Declares the mod's particle types in a deferred register keyed by Constants.MOD_ID. register
 * hands that register to an event bus, so the prune_particles entry is created when the registry
 * event fires.
 */
package es.torrivel.relativedimensions.particles;

import es.torrivel.relativedimensions.shared.Constants;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, Constants.MOD_ID);
    /**
     * PRUNE_PARTICLES only resolves to a particle type after register has attached PARTICLE_TYPES
     * to the bus.
     */
    public static final RegistryObject<SimpleParticleType> PRUNE_PARTICLES = PARTICLE_TYPES.register("prune_particles",() -> new SimpleParticleType(true));

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}

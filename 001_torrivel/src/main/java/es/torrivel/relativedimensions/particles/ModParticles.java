/*
 * Registers the prune particle type in the particle registry under the "relativedimensions"
 * namespace through a deferred register. It hands the resulting holder to ModParticleDefinitions,
 * and register must be given the mod event bus so the entry is created during registry events.
 */
package es.torrivel.relativedimensions.particles;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticles {
	public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = 
			DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "relativedimensions");
	
	public static final DeferredHolder<ParticleType<?>,SimpleParticleType> PRUNE_PARTICLES =
			PARTICLE_TYPES.register("prune_particles", ()->new SimpleParticleType(true));
	
	static{
		ModParticleDefinitions.initPruneParticle(PRUNE_PARTICLES);
	}
	
	
	public static void register(IEventBus bus){
		PARTICLE_TYPES.register(bus);
	}
}

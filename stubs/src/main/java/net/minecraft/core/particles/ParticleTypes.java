// Stand-in for Minecraft's ParticleTypes: the vanilla particles the mod shows.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Declares only DUST_PLUME of Minecraft's particle types.
 */
public final class ParticleTypes {
    public static final SimpleParticleType DUST_PLUME = register("dust_plume");

    private ParticleTypes() {
    }

    private static SimpleParticleType register(String name) {
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.withDefaultNamespace(name), new SimpleParticleType(false));
    }
}

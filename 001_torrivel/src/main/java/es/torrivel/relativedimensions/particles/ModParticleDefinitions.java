/*
 * Keeps the prune particle type in a supplier slot that code outside the registration class can
 * read; ModParticles fills it through initPruneParticle when that class loads.
 */
package es.torrivel.relativedimensions.particles;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.core.particles.SimpleParticleType;

public class ModParticleDefinitions {
	public static final OnceSupplier<SimpleParticleType> PRUNE_PARTICLES = new OnceSupplier<SimpleParticleType>();

	public static void initPruneParticle(Supplier<SimpleParticleType> pruneParticle){
		PRUNE_PARTICLES.set(pruneParticle);
	}
}

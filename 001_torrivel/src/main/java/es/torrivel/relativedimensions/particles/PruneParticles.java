/*
 * Client-side particle drawn as a small translucent quad with a random yellowish tint. The nested
 * Provider is the factory called for each spawn: it draws colour and alpha from the level's random
 * source and passes them, with position and velocity, to the constructor. The constructor fixes
 * size, lifetime and friction and shows the set's first sprite.
 */
package es.torrivel.relativedimensions.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

public class PruneParticles extends SingleQuadParticle {

	public PruneParticles(ClientLevel level, double pX, double pY, double pZ,
			SpriteSet sprites, double pXSpeed, double pYSpeed, double pZSpeed,
			float pRed, float pGreen, float pBlue, float pAlpha) {
		super(level, pX, pY, pZ, sprites.first());
		// Velocity is scaled by this factor each tick, so particles slow quickly.
		this.friction = 0.8f;
		this.xd = pXSpeed;
		this.yd = pYSpeed;
		this.zd = pZSpeed;
		this.quadSize = 0.05f;
		this.lifetime = 20;
		this.rCol = pRed;
		this.gCol = pGreen;
		this.bCol = pBlue;
		this.alpha = pAlpha;
	}
	
	@Override
	protected Layer getLayer() {
		return SingleQuadParticle.Layer.TRANSLUCENT;
	}
	
	public static class Provider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;
		
		public Provider(SpriteSet spriteSet){
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType type, ClientLevel clientLevel, double pX, double pY,
				double pZ, double pXSpeed, double pYSpeed, double pZSpeed, RandomSource random) {
			
			float  pRed, pGreen, pBlue, pAlpha;
            
            // Red and green fall in [0.5, 1) and blue in [0, 0.5), so colours lean yellow; for
            // example, nextFloat 0.4 gives 0.7 red.
            pRed = 0.5f+clientLevel.getRandom().nextFloat()*0.5f;
            pGreen = 0.5f+clientLevel.getRandom().nextFloat()*0.5f;
            pBlue = clientLevel.getRandom().nextFloat()*0.5f;
            pAlpha = 0.5f+clientLevel.getRandom().nextFloat()*0.5f;
			return new PruneParticles(clientLevel, pX, pY, pZ, spriteSet, pXSpeed, pYSpeed, pZSpeed, pRed, pGreen, pBlue, pAlpha);
		}
		
	}

	
	
}

/*
 * Defines a client-side sprite particle whose colour and alpha are randomised on each spawn. A
 * Provider is built with one SpriteSet. On each spawn request it draws four values from the
 * level's random source and passes them, with the position and speed, to the constructor. The
 * constructor stores the speeds, fixed settings, the sprite set and the colour on the particle.
 */
package es.torrivel.relativedimensions.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class PruneParticles extends TextureSheetParticle {


    protected PruneParticles(ClientLevel clientLevel, double pX, double pY, double pZ, SpriteSet spriteSet, double pXSpeed, double PYSpeed, double PZSpeed, float pRed, float pGreen, float pBlue, float pAlpha) {
        super(clientLevel, pX, pY, pZ, pXSpeed, PYSpeed, PZSpeed);

        this.f_172258_ = 0.8f;
        // The speeds are assigned again after super, so these fields equal the arguments whatever
        // the superclass constructor set.
        this.f_107215_ = pXSpeed;
        this.f_107216_ = PYSpeed;
        this.f_107217_ = PZSpeed;

        this.f_107663_ = 0.05f;
        this.f_107225_ = 20;
        this.m_108339_(spriteSet);

        // The colour is used as the Provider supplied it; the constructor does not alter it.
        f_107227_ = pRed;
        f_107228_ = pGreen;
        f_107229_ = pBlue;
        f_107230_ = pAlpha;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * Every particle this Provider creates shares the SpriteSet it was constructed with.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }


        @Override
        public Particle m_6966_(SimpleParticleType particleType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double PYSpeed, double PZSpeed) {
            // Red, green and alpha are each 0.5 plus half a random draw. Blue is half a draw with
            // no offset, so it tends lower than red and green.
            float red =  0.5F + pLevel.m_213780_().m_188501_() * 0.5F;
            float green =  0.5F + pLevel.m_213780_().m_188501_() * 0.5F;
            float blue =  pLevel.m_213780_().m_188501_() * 0.5F;
            float alpha = 0.5F + pLevel.m_213780_().m_188501_() * 0.5F;

            return new PruneParticles(pLevel, pX, pY, pZ, spriteSet, pXSpeed, PYSpeed, PZSpeed, red, green, blue, alpha);
        }
    }
}

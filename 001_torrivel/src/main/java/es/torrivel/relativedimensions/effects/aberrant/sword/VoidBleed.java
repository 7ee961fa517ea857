package es.torrivel.relativedimensions.effects.aberrant.sword;

import es.torrivel.relativedimensions.RelativeDimensionsMain;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class VoidBleed extends MobEffect {

    /**
     * Drawn once when the effect object is built, so every use of this effect instance shares the
     * same value.
     */
    private final boolean doHalf = RelativeDimensionsMain.RANDOM.nextBoolean();


    public VoidBleed(MobEffectCategory category, int color){
        super(category, color);
    }

    public void m_6742_(LivingEntity livingEntity, int
            amplifier){
        if (!livingEntity.m_9236_().m_5776_()) {
            if (livingEntity instanceof Player) {
                // Skipped at 1.0 health or below.
                if (livingEntity.m_21223_() > 1.0F) {
                    livingEntity.m_6469_(livingEntity.m_269291_().m_269341_(), 1.0F);
                }
            }

        }
    }

    public boolean m_19443_(int durationRemaining, int amplifier){
        // Passes at remaining durations 40, 20 and 0, but not at 39. The amplifier plays no part.
        return durationRemaining % 20 == 0;
        // Check every second.
    }
}

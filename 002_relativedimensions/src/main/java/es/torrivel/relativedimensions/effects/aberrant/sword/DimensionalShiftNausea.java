package es.torrivel.relativedimensions.effects.aberrant.sword;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DimensionalShiftNausea  extends MobEffect{
    public DimensionalShiftNausea(MobEffectCategory category, int color) {
        super(category, color);
    }
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        Level level = entity.m_9236_();
        // Only players are handled, and only when the level's f_46443_ flag is false.
        if(!level.f_46443_){
            if(entity instanceof Player){
                // If the lookup or its result throws a NullPointerException, it is caught and the
                // tick ends without further effect.
                try {
                    MobEffectInstance currentEffect = entity.m_21124_(this);
                    currentEffect.m_19557_();
                } catch (NullPointerException ignored){
                    int dura = 140;
                }
            };
        }
    }
    /**
     * Returns true whatever the remaining duration and amplifier.
     */
    @Override
    public boolean m_19443_(int durationRemaining, int amplifier) {
        return true;
    }
}

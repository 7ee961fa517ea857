package es.torrivel.relativedimensions.effects.aberrant.sword;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Gives a Player a second effect for as long as this one has left.
 */
public class DimensionalShift extends MobEffect {
    public DimensionalShift(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier){
        Level level = livingEntity.m_9236_();
        if(!level.f_46443_ && livingEntity instanceof Player){
            int duration;
            // If the lookup chain throws NullPointerException, a fixed duration of 140 is used.
            try {
                duration = livingEntity.m_21124_(this).m_19557_();
            }catch (NullPointerException e){
                duration = 140;
            }
            // The amplifier is always 3, whatever amplifier was passed in.
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, duration, 3, false, false, false));
        }
    }

    @Override
    public boolean m_19443_(int durationRemaining, int amplifier) {
        // True for any duration and amplifier.
        return true;
    }



}

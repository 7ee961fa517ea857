/*
 * Mob effect that keeps a player nauseated: on every tick on the server it reapplies vanilla
 * nausea, with a length matched to the player's DIMENSIONAL_NAUSEA effect when one is found.
 */
package es.torrivel.relativedimensions.effects.aberrant.sword;

import es.torrivel.relativedimensions.effects.ModMobEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DimensionalShift extends MobEffect {
    public DimensionalShift(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(ServerLevel serverLevel, LivingEntity livingEntity, int amplifier){
        Level level = livingEntity.level();
        if(!level.isClientSide() && livingEntity instanceof Player){
            int duration;
            try {
                // If this throws NullPointerException, e.g. when no DIMENSIONAL_NAUSEA instance is
                // active, the nausea lasts 140 ticks instead.
                duration = livingEntity.getEffect(ModMobEffects.DIMENSIONAL_NAUSEA).getDuration();
            }catch (NullPointerException e){
                duration = 140;
            }
            // Amplifier 3 with ambient, particles and icon all off; it is reapplied every tick
            // because the tick check below always passes.
            livingEntity.addEffect(new MobEffectInstance(MobEffects.NAUSEA, duration, 3, false, false, false));
        }
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int durationRemaining, int amplifier) {
        return true;
    }



}

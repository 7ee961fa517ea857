/*
 * Mob effect that, on the server, hurts a player by 1.0 with the fell-out-of-world damage source
 * once every 20 ticks, but only while the player's health is above 1.0.
 */
package es.torrivel.relativedimensions.effects.aberrant.sword;

import es.torrivel.relativedimensions.RelativeDimensions;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class VoidBleed extends MobEffect {

    private final boolean doHalf = RelativeDimensions.RANDOM.nextBoolean();


    public VoidBleed(MobEffectCategory category, int color){
        super(category, color);
    }

    public boolean applyEffectTick(ServerLevel level, LivingEntity livingEntity, int
            amplifier){
        if (!livingEntity.level().isClientSide()) {
            if (livingEntity instanceof Player) {
                // Strictly greater than 1.0: at 1.5 health the hit still lands, leaving 0.5, while
                // at 1.0 or below it is skipped.
                if (livingEntity.getHealth() > 1.0F) {
                    livingEntity.hurtServer(level, livingEntity.damageSources().fellOutOfWorld(), 1.0F);
                }
            }

        }
        return true;
    }

    public boolean shouldApplyEffectTickThisTick(int durationRemaining, int amplifier){
        // True when the remaining duration is a multiple of 20, e.g. at 200, 180 and 160.
        return durationRemaining % 20 == 0;
        // Check every second.
    }
}

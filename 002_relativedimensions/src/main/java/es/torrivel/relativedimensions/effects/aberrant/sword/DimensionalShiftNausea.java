/*
 * A mob effect whose hook, on the server, reads the player's own instance of this effect and
 * returns true, which keeps the effect applied. shouldApplyEffectTickThisTick returns true for
 * every duration and amplifier, so the hook runs on each tick.
 */
package es.torrivel.relativedimensions.effects.aberrant.sword;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.server.level.ServerLevel;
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
    public boolean applyEffectTick(ServerLevel serverLevel, LivingEntity entity, int amplifier) {
        Level level = entity.level();
        // Only players are handled, and only when the level is not client-side.
        if(!level.isClientSide()){
            if(entity instanceof Player){
                try {
                    // The lookup wraps this effect in a direct holder with an empty component map;
                    // when the entity has no instance, getEffect gives null and the duration read
                    // throws into the catch.
                    MobEffectInstance currentEffect = entity.getEffect(new Holder.Direct<MobEffect>(this, DataComponentMap.EMPTY));
                    currentEffect.getDuration();
                } catch (NullPointerException ignored){
                    int dura = 140;
                }
            };
        }
        return true;
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int durationRemaining, int amplifier) {
        return true;
    }
}

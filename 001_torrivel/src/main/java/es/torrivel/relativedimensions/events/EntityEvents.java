/*
 * Counts an entity's attached ticks down by one each tick while it is outside aberrant sand. When
 * the counter passes AberrantSandBlock.TICKS_BEFORE_DAMAGE, the entity gets void bleed.
 */
package es.torrivel.relativedimensions.events;

import es.torrivel.relativedimensions.blocks.AberrantSandBlock;
import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.datattach.ModDataAttachments;
import es.torrivel.relativedimensions.effects.ModMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Registered on both sides, so a single-player world's integrated server runs it too; the effect
 * is only added on the server.
 */
@EventBusSubscriber(modid = "relativedimensions")
public class EntityEvents {

    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {

        if (event.getEntity() instanceof LivingEntity living) {
            int current = living.getData(ModDataAttachments.MY_FREEZE_TICKS);

            // Inside the sand, or at 0, the counter is left alone; the decrement stops at 0.
            if (current > 0 && !living.getInBlockState().is(ModBlockDefinitions.ABERRANT_SAND.get())) {

                // The check uses the value before decrementing, so it matches on exactly one tick
                // as the counter passes the threshold downward.
                if (!event.getEntity().level().isClientSide() && living.getData(ModDataAttachments.MY_FREEZE_TICKS) == AberrantSandBlock.TICKS_BEFORE_DAMAGE) {
                    // Duration 80 ticks at amplifier 0, marked ambient, visible and with an icon.
                    living.addEffect(new MobEffectInstance(ModMobEffects.VOID_BLEED, 80, 0, true, true, true));

                }

                // The decrement runs on both sides, which keeps the client's copy counting down
                // too.
                living.setData(ModDataAttachments.MY_FREEZE_TICKS, current - 1);

            }
        }
    }
}

/*
 * Implements a baton weapon that can "prune" a living entity: it marks the target, makes it
 * levitate, and after a delay drops its held items and sends it to the void dimension. A prune
 * starts from a hit in hurtEnemy, or from releasing a long enough right-click hold in
 * releaseUsing, which targets the wielder. startPrune stores the finish tick and the target and
 * attacker UUIDs as data components on the stack. inventoryTick reads them each server tick,
 * emitting particles until the finish tick and then carrying out the prune and clearing the
 * components. Both triggers also give the wielder a chance of a void bleed effect, and neither
 * starts a prune while the wielder is already in the void dimension.
 */
package es.torrivel.relativedimensions.items.multidimensional;

import es.torrivel.relativedimensions.datacomponents.ModDataComponentsDefintion;
import es.torrivel.relativedimensions.datagen.advancements.triggers.ModCriteriaDefinitions;
import es.torrivel.relativedimensions.effects.ModMobEffects;
import es.torrivel.relativedimensions.items.ModItemDefinitions;
import es.torrivel.relativedimensions.particles.ModParticleDefinitions;
import es.torrivel.relativedimensions.worldgen.dimensions.GenericRelativeDimensionsTeleporter;
import es.torrivel.relativedimensions.worldgen.dimensions.ModDimensionsDefinitions;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

public class BrokenPruningBaton extends Item {
    /**
     * Percent threshold compared with nextInt(100) using <=, so rolls 0 through 30 pass, which is
     * 31 of the 100 possible values.
     */
    public static final int PRUNING_CHANCE = 30;


    /**
     * Evaluates to 15.0, read as a percentage by inflictVoidBleed.
     */
    private static final double WIELDER_SUFFERING_CHANCE = 100.0 * 0.15;
    /**
     * Sixty ticks, which is three seconds at the standard 20 ticks per second; used as both the
     * hold length and the time from marking to teleport.
     */
    private static final int PRUNE_DELAY_TICKS = 1 * 60;

    public BrokenPruningBaton(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        // Starting use makes the game count down the hold, so releaseUsing later receives the
        // remaining ticks.
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public int getUseDuration(@NotNull ItemStack stack, @NotNull LivingEntity entity) {
        return PRUNE_DELAY_TICKS;
    }

    @Override
    public boolean releaseUsing(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entity,
            int timeLeft) {

        // A prune from a hold always targets the wielder itself.
        if (entity instanceof Player player) {
            boolean isNullDim = entity.level().dimension() == ModDimensionsDefinitions.TVA_VOID_LEVEL_KEY;
            int pruning = level.getRandom().nextInt(100);
            // A missing counter is treated as 0. A pending prune has a nonzero finish tick stored
            // here, so this check blocks a second prune until the first completes.
            Integer currentCounter = stack.get(ModDataComponentsDefintion.SECONDARY_ACTION_TICK_COUNTER.get());
            if (currentCounter == null) {
                currentCounter = 0;
            }

            // timeLeft starts at 60, so a value of 40 or less means the item was held for at least
            // 20 ticks.
            if (timeLeft <= 40 && currentCounter == 0) {
                // Only the server side starts the prune, because startPrune stores the components
                // only on a ServerLevel.
                if (!level.isClientSide() && !isNullDim && pruning <= PRUNING_CHANCE) {
                    startPrune(stack, player, level, player);

                } else if (isNullDim && pruning <= PRUNING_CHANCE && level.isClientSide()) {
                    player.sendOverlayMessage(Component.translatable("item.relativedimensions.weird_baton.in_null_dimension"));
                }
            }

            // The wielder risks void bleed on every release by a player, whether or not the hold
            // was long enough or the roll succeeded.
            inflictVoidBleed(entity, level);
            return super.releaseUsing(stack, level, entity, timeLeft);

        } else {
            return super.releaseUsing(stack, level, entity, timeLeft);
        }
    }

    @Override
    public void hurtEnemy(@NotNull ItemStack stack, @NotNull LivingEntity targetEntity,
            @NotNull LivingEntity attackerEntity) {
        Level level = targetEntity.level();
        int pruning = level.getRandom().nextInt(100);
        boolean isNullDim = attackerEntity.level().dimension() == ModDimensionsDefinitions.TVA_VOID_LEVEL_KEY;

        // Unlike releaseUsing, this path does not check for a prune already pending on the stack,
        // so a new hit overwrites the stored finish tick and UUIDs.
        if (!isNullDim && pruning <= PRUNING_CHANCE) {
            startPrune(stack, targetEntity, level, attackerEntity);
            if (attackerEntity instanceof ServerPlayer serverPlayer) {
                ModCriteriaDefinitions.PRUNE_ENTITY_TRIGGER.get().trigger(serverPlayer);
            }

        } else if (isNullDim && pruning <= PRUNING_CHANCE && attackerEntity instanceof Player player) {
            // The attacker is looked up again through the server's player list to get a
            // ServerPlayer that can receive the overlay message.
            ServerPlayer p = level.getServer().getPlayerList().getPlayer(player.getUUID());
            if (p != null) {
                p.sendOverlayMessage(Component.translatable("item.relativedimensions.weird_baton.in_null_dimension"));
            }
        }

        inflictVoidBleed(attackerEntity, level);
    }

    public void inflictVoidBleed(LivingEntity attacker, Level level) {

        if (!level.isClientSide()) {
            // nextDouble() * 100 falls in the range 0 to 100, so this passes about 15% of the
            // time.
            if (attacker.getRandom().nextDouble() * 100 < WIELDER_SUFFERING_CHANCE) {
                // Void bleed lasts 100 ticks, which is five seconds.
                attacker.addEffect(new MobEffectInstance(
                        ModMobEffects.VOID_BLEED,
                        100, // duration
                        0, // amplifier
                        true, // ambient
                        true, // visible
                        true));

            }
        }
    }

    private void startPrune(ItemStack stack, LivingEntity target, Level level, LivingEntity attacker) {
        // Only the baton item can prune, even though the method receives any stack.
        if (stack.is(ModItemDefinitions.WEIRD_BATON.get())) {

            // Levitation lasts exactly as long as the prune delay, so the target floats until the
            // teleport.
            target.addEffect(new MobEffectInstance(
                    MobEffects.LEVITATION,
                    PRUNE_DELAY_TICKS, // duration
                    0, // amplifier
                    true, // ambient
                    true, // visible
                    true // show icon
            ));
            if (level instanceof ServerLevel serverLevel) {

                // Stores an absolute server tick rather than a countdown. For example, at server
                // tick 5000 it stores 5060, and inventoryTick acts once the tick count reaches
                // 5060.
                long finishTick = serverLevel.getServer().getTickCount() + PRUNE_DELAY_TICKS;
                stack.set(ModDataComponentsDefintion.SECONDARY_ACTION_TICK_COUNTER.get(), (int) finishTick);
                stack.set(ModDataComponentsDefintion.PRUNE_TARGET_UUID.get(), target.getUUID());
                stack.set(ModDataComponentsDefintion.PRUNE_ATTACKER_UUID.get(), attacker.getUUID());
            }
        }
    }

    @Override
    public void inventoryTick(@NotNull ItemStack stack, @NotNull ServerLevel serverLevel, @NotNull Entity entity,
            @NotNull EquipmentSlot slot) {
        // No counter means no prune is pending, so nothing else is read.
        Integer finishTickInt = stack.get(ModDataComponentsDefintion.SECONDARY_ACTION_TICK_COUNTER.get());
        if (finishTickInt == null) {

            return;
        }

        long finishTick = finishTickInt.longValue();
        long currentTick = serverLevel.getServer().getTickCount();

        if (currentTick < finishTick) {

            if ((currentTick & 4) == 0) { // first 4 of every 8 game ticks
                UUID targetUuid = stack.get(ModDataComponentsDefintion.PRUNE_TARGET_UUID.get());
                if (targetUuid != null) {
                    // The cast assumes the UUID still resolves to a living entity. An entity that
                    // is unloaded or in another level returns null and gets no particles.
                    LivingEntity target = (LivingEntity) serverLevel.getEntity(targetUuid);
                    if (target != null) {
                        double startY = target.getY() + target.getEyeHeight();
                        double endY = target.getY();
                        double step = 0.1;

                        // Walks from the target's eyes down to its feet in steps of 0.1. For an
                        // eye height of 1.62, that is 17 positions with 10 particles each.
                        for (double y = startY; y >= endY; y -= step) {
                            serverLevel.sendParticles(
                                    ModParticleDefinitions.PRUNE_PARTICLES.get(),
                                    target.getX(), y, target.getZ(),
                                    10, // count
                                    0.0, 0.0, 0.0, // delta
                                    0.1 // speed
                            );
                        }
                    }
                }
            }
            // While the prune is pending, the method returns here so the teleport below never runs
            // early.
            return;
        }

        // All three components are cleared before any entity is touched, so the finish step runs
        // once per prune.
        stack.remove(ModDataComponentsDefintion.SECONDARY_ACTION_TICK_COUNTER.get());

        UUID targetUuid = stack.get(ModDataComponentsDefintion.PRUNE_TARGET_UUID.get());
        UUID attackerUuid = stack.get(ModDataComponentsDefintion.PRUNE_ATTACKER_UUID.get());

        stack.remove(ModDataComponentsDefintion.PRUNE_TARGET_UUID.get());
        stack.remove(ModDataComponentsDefintion.PRUNE_ATTACKER_UUID.get());

        LivingEntity target = targetUuid != null ? (LivingEntity) serverLevel.getEntity(targetUuid) : null;
        LivingEntity attacker = attackerUuid != null ? (LivingEntity) serverLevel.getEntity(attackerUuid) : null;

        if (target != null) {
            // The target's held items are dropped at its current position, before it changes
            // dimension.
            dropHeldItems(target);
            ServerLevel targetDimension = serverLevel.getServer().getLevel(ModDimensionsDefinitions.TVA_VOID_LEVEL_KEY);
            if (targetDimension != null) {
                // Placement in the void dimension is handed to the teleporter, built from the
                // target's current block position.
                new GenericRelativeDimensionsTeleporter(target.blockPosition()).placeEntity(targetDimension, target,
                        0.0f);
            }
        }

        // Sets the counter on the attacker's main-hand baton back to 0. That baton may be a
        // different stack from the one that was ticked.
        if (attacker instanceof ServerPlayer serverPlayer) {
            ItemStack stacc = serverPlayer.getItemInHand(InteractionHand.MAIN_HAND);
            if (stacc != null && stacc.is(ModItemDefinitions.WEIRD_BATON.get())) {
                stacc.set(ModDataComponentsDefintion.SECONDARY_ACTION_TICK_COUNTER.get(), 0);
            }
        }
    }

    private static void dropHeldItems(LivingEntity entity) {
        if (entity.level() instanceof ServerLevel serverLevel) {
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = entity.getItemInHand(hand);
                if (!stack.isEmpty()) {
                    // The world drop receives a copy of the stack, and then the hand is emptied,
                    // so the item ends up only as the drop.
                    entity.spawnAtLocation(serverLevel, stack.copy(), 0.1f);
                    entity.setItemInHand(hand, ItemStack.EMPTY);
                }
            }

        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
            Consumer<Component> tooltipAdder, TooltipFlag flag) {
        // Two styled translated lines come before any lines the base item adds.
        tooltipAdder.accept(Component.translatable("item.relativedimensions.weird_baton.tooltip_unknown")
                .withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));

        tooltipAdder.accept(Component.translatable("item.relativedimensions.weird_baton.tooltip_modifiers_list")
                .withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
        super.appendHoverText(stack, context, display, tooltipAdder, flag);
    }

}

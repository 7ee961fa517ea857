/*
 * An item that sends living entities to the TVA void level. Releasing it after holding 40 ticks or
 * more may prune the holder, and hitting a target may prune the target; each attempt must roll
 * within PRUNING_CHANCE and is refused inside the void level, with a message to the player. A
 * prune applies an effect, spawns particles every 250 ms and, three seconds later, moves the
 * entity through PruneBatonTeleporter. The currentlyPruning flag blocks overlapping prunes; since
 * one Item instance serves every stack, the flag is shared by all holders. A separate roll may
 * give the wielder VOID_BLEED.
 */
package es.torrivel.relativedimensions.items.multidimensional;

import es.torrivel.relativedimensions.datagen.advancements.triggers.ModCriteria;
import es.torrivel.relativedimensions.effects.ModEffects;
import es.torrivel.relativedimensions.particles.ModParticles;
import es.torrivel.relativedimensions.worldgen.dimension.ModDimensions;
import es.torrivel.relativedimensions.worldgen.dimension.PruneBatonTeleporter;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class BrokenPruningBaton extends Item {

    /**
     * The roll is compared with <=, so a roll of exactly 30 still prunes.
     */
    public static final int PRUNING_CHANCE = 30;
    private ScheduledFuture<?> pruneTask;
    // Cleared on the server thread by the delayed task and read by later hits and uses.
    private volatile boolean currentlyPruning = false;
    /**
     * Compared with the random double scaled by 100 using <, so a scaled roll of exactly 15 does
     * not bleed.
     */
    private static final double WIELDER_SUFFERING_CHANCE = 15;
    public BrokenPruningBaton(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 60;
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (entity instanceof Player player) {
            // Ticks actually held: with timeLeft 15 this is 45, enough to try a prune; with
            // timeLeft 25 it is 35 and only the bleed roll below applies.
            int duration = this.m_8105_(stack) - timeLeft;
            boolean isNullDim = entity.m_9236_().m_46472_() == ModDimensions.TVA_VOID_LEVEL_KEY;
            int pruning = level.m_213780_().m_188503_(100);
            if (duration >= 40) {
                // Needs m_5776_ false, no pending pruneTask, a clear flag, a level other than the
                // void and a winning roll; the flag is set before pruning so a second release or
                // hit is refused until the delayed task clears it.
                if (!level.m_5776_() && (pruneTask == null || pruneTask.isDone()) && !currentlyPruning && !isNullDim && pruning <= PRUNING_CHANCE) {
                    currentlyPruning = true;
                    System.out.println("AutoPruning STARTED");
                    pruneEntity(player, level);
                } else if (isNullDim && pruning <= PRUNING_CHANCE) {
                    System.out.println("TVA pruners don't work in the null dimension!");
                    if (level.m_5776_()) {
                        player.m_5661_(Component.m_237115_("item.relativedimensions.weird_baton.in_null_dimension"), false);
                    }
                    currentlyPruning = false;
                }
            }
        }
        // Runs on every release, for any entity and whatever the hold time.
        inflictVoidBleed(entity);
        super.m_5551_(stack, level, entity, timeLeft);
    }

    public void inflictVoidBleed(LivingEntity attacker) {
        if(attacker.m_217043_().m_188500_() * 100 < WIELDER_SUFFERING_CHANCE) {
            attacker.m_7292_(new MobEffectInstance((MobEffect) ModEffects.VOID_BLEED.get(), 100, 0, true, true, true));
        }
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity targetEntity, LivingEntity attackerEntity) {
        Level level = targetEntity.m_9236_();
        int pruning = level.m_213780_().m_188503_(100);
        boolean isNullDim = attackerEntity.m_9236_().m_46472_() == ModDimensions.TVA_VOID_LEVEL_KEY;

        if ((pruneTask != null && !pruneTask.isDone()) || currentlyPruning || isNullDim || pruning > PRUNING_CHANCE) {
            if (isNullDim && pruning <= PRUNING_CHANCE) {
                System.out.println("TVA pruners don't work in the null dimension!");
                Player player = (Player) attackerEntity;
                // The attacker is looked up by UUID in the server's player list; if no
                // ServerPlayer matches, the hit ends without a message.
                ServerPlayer serverPlayer = level.m_7654_().m_6846_().m_11259_(player.m_20148_());
                if (serverPlayer == null) {
                    return false;
                }
                serverPlayer.m_240418_(Component.m_237115_("item.relativedimensions.weird_baton.in_null_dimension"), false);
                currentlyPruning = false;
                return false;
            }
            this.inflictVoidBleed(attackerEntity); // Failed pruning does inflict.
            return false;
        }
        currentlyPruning = true;
        this.pruneEntity(targetEntity, level, attackerEntity);
        ModCriteria.PRUNE_ENTITY_TRIGGER.trigger((ServerPlayer) attackerEntity);
        return true;
    }

    /**
     * Self-prune used on release: the holder is both the pruned entity and the attacker.
     */
    private void pruneEntity(LivingEntity entity, Level level) {
        pruneEntity(entity, level, entity);
    }

    private void pruneEntity(LivingEntity entity, Level level, LivingEntity attackerEntity){
        System.out.println("Pruning entity: "+entity.m_7755_().getString());
        // f_19620_ lasts 60 ticks, the same three seconds as the delay before the move, at 20
        // ticks per second.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 60, 0, true, true, true));
        ServerLevel serverLevel = (ServerLevel) level;
        // Each prune gets its own single-thread scheduler. Particles repeat every 250 ms until
        // shutdown() in the delayed task cancels them. Without that call the particle task and its
        // thread never stop. The scheduler only times the work: the particles and the change of
        // dimension are handed to the server thread, which owns the levels and entities.
        ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
        MinecraftServer mcServer = level.m_7654_();
        executorService.scheduleAtFixedRate(() -> mcServer.execute(() -> {
            // Height is read inside the server task each time, so the column follows the entity;
            // it runs from m_20186_ plus m_20192_ down to m_20186_ in 0.1 steps, about ten spawns
            // of 10 particles per block of height.
            double startY = entity.m_20186_() + entity.m_20192_();
            double endY = entity.m_20186_();
            for (double y = startY; y >= endY; y -= 0.1) {
                serverLevel.m_8767_(ModParticles.PRUNE_PARTICLES.get(), entity.m_20185_(), y, entity.m_20189_(), 10, 0.0, 0.0, 0.0, 0.1);
            }
        }), 0, 250, TimeUnit.MILLISECONDS);
        executorService.schedule(() -> {
            mcServer.execute(() -> {
                try {
                    ServerLevel targetDimension = mcServer.m_129880_(ModDimensions.TVA_VOID_LEVEL_KEY);
                    // A missing void level skips the move, yet the finally block still clears the
                    // flag. The teleporter is built from the entity's block position at the moment
                    // of the move.
                    if (targetDimension != null) {
                        PruneBatonTeleporter teleporter = new PruneBatonTeleporter(entity.m_20183_());
                        entity.changeDimension(targetDimension, teleporter);
                    }
                } finally {
                    // Cleared even if the change of dimension fails, so the baton is not blocked.
                    currentlyPruning = false;
                }
            });
            executorService.shutdown();
        }, 3, TimeUnit.SECONDS);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> components, @NotNull TooltipFlag flag) {
        // Two translated lines are added ahead of whatever the superclass adds; the second is dark
        // purple and italic.
        components.add(Component.m_237115_("item.relativedimensions.weird_baton.tooltip_unknown"));
        components.add(Component.m_237115_("item.relativedimensions.weird_baton.tooltip_modifiers_list").m_130940_(ChatFormatting.DARK_PURPLE).m_130940_(ChatFormatting.ITALIC));
        super.m_7373_(stack, level, components, flag);
    }
}

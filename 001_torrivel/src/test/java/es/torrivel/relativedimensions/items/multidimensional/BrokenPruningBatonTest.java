/*
 * Drives the baton item through a booted server and checks what it leaves behind. It covers hits
 * through hurtEnemy, a held use through use, updateUsingItem and releaseUsingItem, and the pending
 * prune through inventoryTick. The results are read from the stack's data components, the
 * entities' effects, advancements, particles and the level each entity ends in. Two random sources
 * are pinned apart: the level's random for the prune roll and the player's own random for the
 * bleed roll. Each test sets the level random just before the call that rolls. The server, levels
 * and registries are static and shared, so each test adds its own fresh players and mobs. The last
 * tests check the tooltip, the particle provider, the creative tabs and a trigger that never
 * awards.
 */
package es.torrivel.relativedimensions.items.multidimensional;

import static org.junit.jupiter.api.Assertions.*;

import es.torrivel.relativedimensions.datacomponents.ModDataComponentsDefintion;
import es.torrivel.relativedimensions.datagen.advancements.triggers.ModCriteriaDefinitions;
import es.torrivel.relativedimensions.datagen.advancements.triggers.NotAchievableTrigger;
import es.torrivel.relativedimensions.datagen.advancements.triggers.PruneEntityTrigger;
import es.torrivel.relativedimensions.effects.ModMobEffectDefintions;
import es.torrivel.relativedimensions.items.CreativeModTabDefinitions;
import es.torrivel.relativedimensions.items.ModItemDefinitions;
import es.torrivel.relativedimensions.items.ModItems;
import es.torrivel.relativedimensions.particles.ModParticleDefinitions;
import es.torrivel.relativedimensions.particles.PruneParticles;
import es.torrivel.relativedimensions.worldgen.dimensions.ModDimensionsDefinitions;

import java.util.ArrayList;
import java.util.List;

import launcher.Launcher;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Every test works on the same booted server, so the tick count, the entities and the dropped
 * items of earlier tests stay in the levels.
 */
class BrokenPruningBatonTest {
    // First nextInt(100): seed 2 -> 8 and 27 -> 30 prune; 117 -> 31 and 3 -> 34 miss.
    // First nextDouble()*100: seed 4096 -> 9.8 bleeds; seed 0 -> 73 does not.
    static final long PRUNE = 2, PRUNE_EDGE = 27, MISS_EDGE = 117, MISS = 3, BLEED = 4096, NO_BLEED = 0;
    /**
     * Translation key of the overlay message that is shown instead of a prune when the baton is
     * used or hits in the void dimension.
     */
    static final String NULL_DIM = "item.relativedimensions.weird_baton.in_null_dimension";
    /**
     * Set once in boot and never reset, so later tests see every entity earlier tests added.
     */
    static MinecraftServer server;
    static ServerLevel overworld, voidLevel;

    @BeforeAll
    static void boot() {
        server = Launcher.boot(Dist.CLIENT).server();
        overworld = server.overworld();
        // The void level is both where a finished prune sends its target and where the
        // null-dimension message is expected.
        voidLevel = server.getLevel(ModDimensionsDefinitions.TVA_VOID_LEVEL_KEY);
    }

    /**
     * The overridden getRandom hands the baton a fresh source seeded with bleedSeed, so the first
     * bleed draw is known. For example, BLEED gives 9.8, under the 15 percent cut, and NO_BLEED
     * gives 73, which is over it.
     */
    static ServerPlayer player(ServerLevel level, long bleedSeed) {
        RandomSource bleedRoll = RandomSource.create(bleedSeed);
        ServerPlayer player = new ServerPlayer(server, level) {
            @Override
            public RandomSource getRandom() {
                return bleedRoll;
            }
        };
        // The baton goes into the main hand before the player is added, so getMainHandItem returns
        // this stack to every caller that follows.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItemDefinitions.WEIRD_BATON.get()));
        level.addFreshEntity(player);
        // The player also joins the server's player list, as a joined player would.
        server.getPlayerList().addPlayer(player);
        return player;
    }

    static Mob mob(ServerLevel level) {
        Mob mob = new Mob(EntityType.ZOMBIE, level);
        // A fractional, fixed position lets the prune test compare the target's block X and Z and
        // the dropped item's exact x and z against where the mob stood.
        mob.setPos(10.3, 64, -4.7);
        level.addFreshEntity(mob);
        return mob;
    }

    /**
     * Returns null when the stack has no counter component. The tests read null as "no prune
     * pending", and 0 as a prune that has finished.
     */
    static Integer finishTick(ItemStack stack) {
        return stack.get(ModDataComponentsDefintion.SECONDARY_ACTION_TICK_COUNTER.get());
    }

    /** The player's advancements listen for the criterion, as when an advancement naming it is loaded. */
    static <T extends CriterionTriggerInstance> AdvancementHolder listen(Criterion<T> criterion, ServerPlayer player) {
        // The holder carries no advancement value; it only serves as the key that the "pruned"
        // criterion is recorded and looked up under.
        AdvancementHolder advancement = new AdvancementHolder(Identifier.fromNamespaceAndPath("test", "baton"), null);
        criterion.trigger().addPlayerListener(player.getAdvancements(),
                new CriterionTrigger.Listener<>(criterion.triggerInstance(), advancement, "pruned"));
        return advancement;
    }

    /** Use, hold for the given ticks, release: as the game drives a held use. */
    static void useAndRelease(Level level, net.minecraft.world.entity.player.Player player, int ticks) {
        ItemStack stack = player.getMainHandItem();
        stack.getItem().use(level, player, InteractionHand.MAIN_HAND);
        // Each updateUsingItem call counts as one tick of held use, so ticks is the length of the
        // hold before the release.
        for (int i = 0; i < ticks; i++) {
            player.updateUsingItem();
        }
        player.releaseUsingItem();
    }

    @Test
    void hitOnPruneRollLevitatesTargetStoresThePruneAndTriggersTheCriterion() {
        ServerPlayer attacker = player(overworld, NO_BLEED);
        Mob target = mob(overworld);
        ItemStack baton = attacker.getMainHandItem();
        AdvancementHolder adv = listen(PruneEntityTrigger.TriggerInstance.easyPruneCriterion(), attacker);
        // Seeding the level random right before the hit makes the prune roll its first draw: PRUNE
        // draws 8, which is inside the 0 to 30 pruning range.
        overworld.setRandom(RandomSource.create(PRUNE));
        baton.getItem().hurtEnemy(baton, target, attacker);

        MobEffectInstance levitation = target.getEffect(MobEffects.LEVITATION);
        // The levitation lasts 60 ticks, and the stored finish tick is the current tick plus the
        // same 60, so the target floats until it is moved.
        assertEquals(60, levitation.getDuration());
        assertEquals(server.getTickCount() + 60, finishTick(baton));
        assertEquals(target.getUUID(), baton.get(ModDataComponentsDefintion.PRUNE_TARGET_UUID.get()));
        assertEquals(attacker.getUUID(), baton.get(ModDataComponentsDefintion.PRUNE_ATTACKER_UUID.get()));
        assertTrue(attacker.getAdvancements().isAwarded(adv, "pruned"));
    }

    @Test
    void hitOnMissStoresNothing() {
        ServerPlayer attacker = player(overworld, NO_BLEED);
        Mob target = mob(overworld);
        ItemStack baton = attacker.getMainHandItem();
        // MISS draws 34, above 30, so neither the effect nor any component is written.
        overworld.setRandom(RandomSource.create(MISS));
        baton.getItem().hurtEnemy(baton, target, attacker);
        assertFalse(target.hasEffect(MobEffects.LEVITATION));
        assertNull(finishTick(baton));
        assertNull(baton.get(ModDataComponentsDefintion.PRUNE_TARGET_UUID.get()));
    }

    @Test
    void pruneRollPassesThirtyOneValuesOfAHundred() {
        // PRUNE_EDGE draws 30, the highest value that prunes, and MISS_EDGE draws 31, the lowest
        // that misses. Draws 0 to 30 prune, which is 31 values of 100.
        for (long seed : new long[] {PRUNE_EDGE, MISS_EDGE}) {
            ServerPlayer attacker = player(overworld, NO_BLEED);
            ItemStack baton = attacker.getMainHandItem();
            overworld.setRandom(RandomSource.create(seed));
            baton.getItem().hurtEnemy(baton, mob(overworld), attacker);
            assertEquals(seed == PRUNE_EDGE, finishTick(baton) != null, "seed " + seed);
        }
    }

    @Test
    void pendingPruneSendsParticlesThenDropsHeldItemsAndTeleportsToTheVoid() {
        ServerPlayer attacker = player(overworld, NO_BLEED);
        Mob target = mob(overworld);
        target.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.ENDER_PEARL, 3));
        ItemStack baton = attacker.getMainHandItem();
        overworld.setRandom(RandomSource.create(PRUNE));
        baton.getItem().hurtEnemy(baton, target, attacker);
        long finish = finishTick(baton);
        var oldPos = target.blockPosition();
        var oldSpot = target.position();

        // Each round clears the recorded particles, runs one inventoryTick and then advances the
        // server one tick, until the tick count reaches the stored finish tick.
        while (server.getTickCount() < finish) {
            overworld.getParticles().clear();
            baton.getItem().inventoryTick(baton, overworld, attacker, EquipmentSlot.MAINHAND);
            var sent = overworld.getParticles();
            // Particles are sent only on ticks whose bit with value 4 is clear. For example, ticks
            // 0 to 3 and 8 to 11 send them, while ticks 4 to 7 do not.
            assertEquals((server.getTickCount() & 4) == 0, !sent.isEmpty(), "tick " + server.getTickCount());
            if (!sent.isEmpty()) {
                // The first particle is at the target's eyes and the last is under Y + 0.1, so
                // each burst runs down the body from the eyes to the feet.
                assertEquals(target.getY() + target.getEyeHeight(), sent.get(0).y(), 1e-9);
                for (var p : sent) {
                    assertSame(ModParticleDefinitions.PRUNE_PARTICLES.get(), p.particle());
                    assertEquals(10, p.count());
                    assertTrue(p.y() >= target.getY());
                }
                assertTrue(sent.get(sent.size() - 1).y() < target.getY() + 0.1);
            }
            // Until the finish tick the target must still be in the overworld; the move happens
            // only at the end.
            assertSame(overworld, target.level());
            server.tickServer();
        }
        // One more inventoryTick, now with the tick count equal to finish, completes the prune.
        baton.getItem().inventoryTick(baton, overworld, attacker, EquipmentSlot.MAINHAND);

        assertNull(baton.get(ModDataComponentsDefintion.PRUNE_TARGET_UUID.get()));
        assertNull(baton.get(ModDataComponentsDefintion.PRUNE_ATTACKER_UUID.get()));
        // The tick counter is set to 0 rather than removed, unlike the two UUID components checked
        // above.
        assertEquals(0, finishTick(attacker.getMainHandItem()));
        assertSame(voidLevel, target.level());
        assertEquals(oldPos.getX(), target.blockPosition().getX());
        assertEquals(oldPos.getZ(), target.blockPosition().getZ());
        assertTrue(target.getMainHandItem().isEmpty());
        // The held ender pearls are dropped in the overworld as one item entity at the target's
        // old x and z, not carried into the void.
        ItemEntity dropped = overworld.getAllEntities().stream().filter(e -> e instanceof ItemEntity i
                && i.getItem().is(Items.ENDER_PEARL)).map(ItemEntity.class::cast).findFirst().orElseThrow();
        assertEquals(3, dropped.getItem().getCount());
        assertEquals(oldSpot.x, dropped.getX());
        assertEquals(oldSpot.z, dropped.getZ());
    }

    @Test
    void releaseAfterTwentyTicksPrunesTheWielderOnTheServer() {
        ServerPlayer tooShort = player(overworld, NO_BLEED);
        overworld.setRandom(RandomSource.create(PRUNE));
        // A hold of 19 ticks is one short of the threshold, so nothing is stored even on a pruning
        // roll.
        useAndRelease(overworld, tooShort, 19);
        assertNull(finishTick(tooShort.getMainHandItem()));

        ServerPlayer wielder = player(overworld, NO_BLEED);
        overworld.setRandom(RandomSource.create(PRUNE));
        // At 20 ticks the release prunes the wielder: the same UUID is stored as both target and
        // attacker.
        useAndRelease(overworld, wielder, 20);
        ItemStack baton = wielder.getMainHandItem();
        assertTrue(wielder.hasEffect(MobEffects.LEVITATION));
        assertEquals(wielder.getUUID(), baton.get(ModDataComponentsDefintion.PRUNE_TARGET_UUID.get()));
        assertEquals(wielder.getUUID(), baton.get(ModDataComponentsDefintion.PRUNE_ATTACKER_UUID.get()));
    }

    @Test
    void inTheVoidTheClientAndTheHitShowTheNullDimensionMessage() {
        // A client-side level of the void dimension, for checking the use path when it runs off
        // the server.
        ClientLevel clientVoid = new ClientLevel(ModDimensionsDefinitions.TVA_VOID_LEVEL_KEY, server.registryAccess());
        var clientPlayer = new net.minecraft.world.entity.player.Player(clientVoid);
        clientPlayer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItemDefinitions.WEIRD_BATON.get()));
        clientVoid.setRandom(RandomSource.create(PRUNE));
        // On the client in the void, the release shows the message and applies no levitation, even
        // with a pruning seed.
        useAndRelease(clientVoid, clientPlayer, 30);
        assertEquals(List.of(Component.translatable(NULL_DIM)), clientPlayer.getOverlayMessages());
        assertFalse(clientPlayer.hasEffect(MobEffects.LEVITATION));

        ServerPlayer attacker = player(voidLevel, NO_BLEED);
        Mob target = mob(voidLevel);
        voidLevel.setRandom(RandomSource.create(PRUNE));
        // On the server in the void, a hit on a pruning roll shows the same message and stores no
        // finish tick.
        attacker.getMainHandItem().getItem().hurtEnemy(attacker.getMainHandItem(), target, attacker);
        assertEquals(List.of(Component.translatable(NULL_DIM)), attacker.getOverlayMessages());
        assertFalse(target.hasEffect(MobEffects.LEVITATION));
        assertNull(finishTick(attacker.getMainHandItem()));
    }

    @Test
    void releaseOrHitBleedsTheWielderOnAFifteenPercentRoll() {
        var bleed = ModMobEffectDefintions.VOID_BLEED.get();
        ServerPlayer hitter = player(overworld, BLEED);
        // MISS keeps the prune roll from firing, so the only effect the hit can add is the bleed.
        overworld.setRandom(RandomSource.create(MISS));
        hitter.getMainHandItem().getItem().hurtEnemy(hitter.getMainHandItem(), mob(overworld), hitter);
        // The bleed from a hit lasts 100 ticks.
        assertEquals(100, hitter.getActiveEffects().stream().filter(e -> e.getEffect().value() == bleed)
                .findFirst().orElseThrow().getDuration());

        ServerPlayer releaser = player(overworld, BLEED);
        // A release after one tick is far below the prune threshold, yet it still rolls the bleed.
        useAndRelease(overworld, releaser, 1);
        assertTrue(releaser.getActiveEffects().stream().anyMatch(e -> e.getEffect().value() == bleed));

        ServerPlayer lucky = player(overworld, NO_BLEED);
        useAndRelease(overworld, lucky, 1);
        assertTrue(lucky.getActiveEffects().stream().noneMatch(e -> e.getEffect().value() == bleed));
    }

    @Test
    void tooltipShowsTwoDarkPurpleItalicLines() {
        Item baton = ModItemDefinitions.WEIRD_BATON.get();
        List<Component> lines = new ArrayList<>();
        // The lines::add consumer collects each line the item appends, in order, for the list
        // comparison.
        baton.appendHoverText(new ItemStack(baton), Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add,
                TooltipFlag.NORMAL);
        assertEquals(List.of(
                Component.translatable("item.relativedimensions.weird_baton.tooltip_unknown")
                        .withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC),
                Component.translatable("item.relativedimensions.weird_baton.tooltip_modifiers_list")
                        .withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC)), lines);
    }

    @Test
    void pruneParticlesAreMadeByTheirProviderWithTheirLifetimeAndWarmColours() {
        // The particle engine creates particles against the Minecraft instance's level, so a
        // client level with a seeded random is installed first to fix the colours drawn.
        Minecraft.getInstance().level = new ClientLevel(Level.OVERWORLD, server.registryAccess());
        Minecraft.getInstance().level.setRandom(RandomSource.create(PRUNE));
        for (int i = 0; i < 20; i++) {
            var particle = (PruneParticles) Minecraft.getInstance().particleEngine.createParticle(
                    ModParticleDefinitions.PRUNE_PARTICLES.get(), 0, 64, 0, 0, 0.1, 0);
            assertEquals(20, particle.getLifetime());
            int argb = particle.getColor();
            // Alpha is read with >>> 24 so that it stays unsigned. Alpha, red and green must be at
            // least 127 and blue at most 128, over 20 particles.
            assertTrue((argb >>> 24) >= 127 && (argb >> 16 & 255) >= 127 && (argb >> 8 & 255) >= 127
                    && (argb & 255) <= 128, Integer.toHexString(argb));
        }
    }

    @Test
    void everyModItemShowsInOneOfTheFourTabsOnceTagsAreLoaded() {
        java.util.Set<Item> shown = new java.util.HashSet<>();
        for (var tab : List.of(CreativeModTabDefinitions.AVID_TP_ITEMS, CreativeModTabDefinitions.DIMENSIONAL_ENVIRONMENT,
                CreativeModTabDefinitions.AVID_DECOR, CreativeModTabDefinitions.BACKROOMS_TAB)) {
            // buildContents must run before getDisplayItems; without it the tab's display list is
            // not filled.
            tab.get().buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            tab.get().getDisplayItems().forEach(stack -> shown.add(stack.getItem()));
        }
        // AVID_SDPT is checked on its own first, then every entry of the mod's item register.
        assertTrue(shown.contains(ModItemDefinitions.AVID_SDPT.get()));
        for (var item : ModItems.ITEMS.getEntries()) {
            assertTrue(shown.contains(item.get()), item.getId().toString());
        }
    }

    @Test
    void notAchievableTriggerIsRegisteredAndNeverMatches() {
        NotAchievableTrigger trigger = ModCriteriaDefinitions.NOT_ACHIEVEMENT_TRIGGER.get();
        // Looking up the trigger by its id must return the same instance that the definition
        // holds.
        assertSame(trigger, BuiltInRegistries.TRIGGER_TYPES.getValue(
                Identifier.fromNamespaceAndPath("relativedimensions", "not_achievement_trigger")));
        ServerPlayer player = player(overworld, NO_BLEED);
        AdvancementHolder adv = listen(NotAchievableTrigger.TriggerInstance.impossibleTrigger(), player);
        // Firing the trigger for a listening player must not award the criterion.
        trigger.trigger(player);
        assertFalse(player.getAdvancements().isAwarded(adv, "pruned"));
    }
}

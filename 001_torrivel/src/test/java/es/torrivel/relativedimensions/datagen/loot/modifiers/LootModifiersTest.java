/*
 * Boots a dedicated server from the mod's data and drives its global loot modifiers the way
 * NeoForge would call them: a loot context is built from chosen parameters and a fixed seed, a
 * list of drops is passed in, and the returned stacks are compared as strings. The mine and chest
 * helpers build block or chest contexts and both end in apply, so each test only picks a modifier,
 * a block or table, a tool, a seed and the starting drops. Other tests check tool tiers and that
 * tags and biome tags come from the mod's data.
 */
package es.torrivel.relativedimensions.datagen.loot.modifiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.blocks.ModBlockTags;
import es.torrivel.relativedimensions.datagen.biomes.ModBiomeTags;
import es.torrivel.relativedimensions.items.ModItemDefinitions;
import es.torrivel.relativedimensions.items.ModItemTags;
import es.torrivel.relativedimensions.worldgen.biomes.AberrantBiomes;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Optional;

import launcher.Launcher;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * All tests share one overworld from a server booted once; seeds, not shared state, set each
 * outcome.
 */
class LootModifiersTest {
    /**
     * The vanilla pillager outpost chest table, which the outpost modifiers look for.
     */
    private static final Identifier OUTPOST = Identifier.withDefaultNamespace("chests/pillager_outpost");
    private static ServerLevel level;

    @BeforeAll
    static void boot() {
        // Needs a dedicated-server boot so the server loads the mod's loot modifiers and tags
        // before the tests run.
        level = Launcher.boot(Dist.DEDICATED_SERVER).server().overworld();
    }

    /** A modifier the server loaded from the mod's data. */
    private static IGlobalLootModifier loaded(String modifier) {
        // Looks a modifier up by its path in the relativedimensions namespace among those the
        // server loaded.
        return LootModifierManager.current().getAllLootMods().get(Identifier.fromNamespaceAndPath("relativedimensions", modifier));
    }

    /** NeoForge's call of one modifier: its conditions, then doApply on the drops. */
    private static List<String> apply(IGlobalLootModifier modifier, LootParams params, Identifier table, long seed, ItemLike... drops) {
        // The seed fixes the random rolls, so one seed always takes the same branch of a chance
        // check.
        LootContext context = new LootContext.Builder(params).withOptionalRandomSource(RandomSource.create(seed)).create(Optional.empty());
        // Setting the queried table id lets conditions that match on the loot table see which
        // table is rolling.
        context.setQueriedLootTableId(table);
        // Each drop enters as a stack of one, the same input the modifier gets from a real table.
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (ItemLike drop : drops) {
            loot.add(new ItemStack(drop));
        }
        // Stacks are compared through toString, which carries count and item, such as a count of 3
        // for three planks.
        return modifier.apply(loot, context).stream().map(ItemStack::toString).toList();
    }

    private static List<String> mine(String modifier, Block block, Item tool, long seed, ItemLike... drops) {
        return mine(loaded(modifier), block, tool, seed, drops);
    }

    private static List<String> mine(IGlobalLootModifier modifier, Block block, Item tool, long seed, ItemLike... drops) {
        // A block context with the tool and the block's default state; the tool decides whether
        // tool-matching conditions pass.
        LootParams params = new LootParams.Builder(level).withParameter(LootContextParams.TOOL, new ItemStack(tool))
                .withParameter(LootContextParams.BLOCK_STATE, block.defaultBlockState()).create(LootContextParamSets.BLOCK);
        // The block's own loot table id is the queried table, as when the block is broken in the
        // world.
        return apply(modifier, params, block.getLootTable().get().identifier(), seed, drops);
    }

    private static List<String> chest(String modifier, Identifier table, long seed) {
        // Chest contexts carry no tool or block state, and start with one cobblestone so added
        // items show up after it.
        return apply(loaded(modifier), new LootParams.Builder(level).create(LootContextParamSets.CHEST), table, seed, Items.COBBLESTONE);
    }

    /**
     * String form of a single stack of the item, for comparing against apply's output.
     */
    private static String one(ItemLike item) {
        return new ItemStack(item).toString();
    }

    @Test
    void aberrantPickaxeShiftsDropsOnItsRolls() {
        Item pick = ModItemDefinitions.ABERRANT_PICK.get();
        String mineraloid = one(ModBlockDefinitions.ABERRANT_MINERALOID.get());
        // Seed 2 passes the 25% roll and misses the 15% one; seed 1 misses the 25% roll; seed 18 passes both.
        assertEquals(List.of(one(Blocks.COBBLESTONE)), mine("mining_dimshift_glm", Blocks.STONE, Items.COBBLESTONE, 2, Blocks.COBBLESTONE));
        assertEquals(List.of(mineraloid), mine("mining_dimshift_glm", Blocks.STONE, pick, 2, Blocks.COBBLESTONE));
        // Seed 2 turns iron ore into aberrant ore, while on stone it gives mineraloid.
        assertEquals(List.of(one(ModBlockDefinitions.ABERRANT_ORE.get())), mine("mining_dimshift_glm", Blocks.IRON_ORE, pick, 2, Blocks.IRON_ORE));
        assertEquals(List.of(one(Blocks.COBBLESTONE)), mine("mining_dimshift_glm", Blocks.STONE, pick, 1, Blocks.COBBLESTONE));
        // Seed 18 passes both rolls and gives a single item other than mineraloid; the test checks
        // only the count and that it differs.
        List<String> shifted = mine("mining_dimshift_glm", Blocks.STONE, pick, 18, Blocks.COBBLESTONE);
        assertEquals(1, shifted.size());
        assertTrue(shifted.get(0).startsWith("1 ") && !shifted.get(0).equals(mineraloid), shifted.get(0));
    }

    @Test
    void aberrantismFromADataPackTurnsOresAndPickaxeBlocksButNotAberrantOnes() {
        Item pick = ModItemDefinitions.ABERRANT_PICK.get();
        // The mod does not load it; a data pack can, through its registered codec.
        IGlobalLootModifier aberrantism = IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE,
                JsonParser.parseString("{\"type\":\"relativedimensions:mining_aberrantism_modifier\",\"conditions\":[]}")).getOrThrow();
        // Ores become aberrant ore and other pickaxe blocks such as tuff become mineraloid.
        assertEquals(List.of(one(ModBlockDefinitions.ABERRANT_ORE.get())), mine(aberrantism, Blocks.GOLD_ORE, pick, 0, Blocks.GOLD_ORE));
        assertEquals(List.of(one(ModBlockDefinitions.ABERRANT_MINERALOID.get())), mine(aberrantism, Blocks.TUFF, pick, 0, Blocks.TUFF));
        Block aberrantOre = ModBlockDefinitions.ABERRANT_ORE.get();
        // Mining the aberrant ore keeps its shard drop, so the modifier leaves aberrant blocks
        // alone.
        assertEquals(List.of(one(ModItemDefinitions.ABERRANT_SHARD.get())), mine(aberrantism, aberrantOre, pick, 0, ModItemDefinitions.ABERRANT_SHARD.get()));
        assertEquals(List.of(one(Blocks.DIRT)), mine(aberrantism, Blocks.DIRT, pick, 0, Blocks.DIRT));
        // Dirt is not turned, and neither is tuff mined with a non-pickaxe tool.
        assertEquals(List.of(one(Blocks.TUFF)), mine(aberrantism, Blocks.TUFF, Items.COBBLESTONE, 0, Blocks.TUFF));
    }

    @Test
    void aberrantToolsMineAsIronToolsOfTheirKind() {
        ItemStack pick = new ItemStack(ModItemDefinitions.ABERRANT_PICK.get());
        ItemStack sword = new ItemStack(ModItemDefinitions.ABERRANT_SWORD.get());
        ItemStack axe = new ItemStack(ModItemDefinitions.ABERRANT_AXE.get());
        BlockState granite = Blocks.GRANITE.defaultBlockState();
        BlockState log = ModBlockDefinitions.ABERRANT_LOG.get().defaultBlockState();
        // Granite is minable at 6.0 speed but obsidian is not, the same as an iron pickaxe.
        assertTrue(pick.isCorrectToolForDrops(granite));
        assertEquals(6.0F, pick.getDestroySpeed(granite));
        assertFalse(pick.isCorrectToolForDrops(Blocks.OBSIDIAN.defaultBlockState()));
        assertFalse(sword.isCorrectToolForDrops(granite));
        // The axe breaks the aberrant log at 6.0 but is not the right tool for granite.
        assertTrue(axe.isCorrectToolForDrops(log) && !axe.isCorrectToolForDrops(granite));
        assertEquals(6.0F, axe.getDestroySpeed(log));
    }

    @Test
    void leavesSometimesDropAnAberrantSapling() {
        // Seed 4096 rolls under 10%, seed 1 over it.
        assertEquals(List.of(one(ModBlockDefinitions.ABERRANT_SAPLING.get())),
                mine("sapling_corruptible_glm", Blocks.OAK_LEAVES, Items.AIR, 4096, Blocks.OAK_SAPLING, Blocks.OAK_LEAVES));
        // On seed 1 the roll fails and the oak sapling stays.
        assertEquals(List.of(one(Blocks.OAK_SAPLING)), mine("sapling_corruptible_glm", Blocks.OAK_LEAVES, Items.AIR, 1, Blocks.OAK_SAPLING));
        Block aberrantSapling = ModBlockDefinitions.ABERRANT_SAPLING.get();
        // Aberrant leaves keep their oak sapling even on the passing seed 4096.
        assertEquals(List.of(one(Blocks.OAK_SAPLING)),
                mine("sapling_corruptible_glm", ModBlockDefinitions.ABERRANT_LEAVES.get(), Items.AIR, 4096, Blocks.OAK_SAPLING));
        // Mining stone leaves an aberrant sapling drop unchanged; the modifier only acts on
        // leaves.
        assertEquals(List.of(one(aberrantSapling)), mine("sapling_corruptible_glm", Blocks.STONE, Items.AIR, 4096, aberrantSapling));
    }

    @Test
    void outpostChestsSometimesHoldAberrantPlanksAndSticks() {
        // Seed 5120 rolls under 1% then 3 planks; seed 4640 under 5% then 2 sticks.
        String cobblestone = one(Blocks.COBBLESTONE);
        // Planks and sticks are appended after the existing cobblestone rather than replacing it.
        assertEquals(List.of(cobblestone, new ItemStack(ModBlockDefinitions.ABERRANT_PLANK.get(), 3).toString()),
                chest("outpost_block_aberrant_planks", OUTPOST, 5120));
        assertEquals(List.of(cobblestone, new ItemStack(ModItemDefinitions.ABERRANT_STICK.get(), 2).toString()),
                chest("outpost_block_aberrant_stick", OUTPOST, 4640));
        // Seed 1 fails the stick roll and the chest is left with its cobblestone.
        assertEquals(List.of(cobblestone), chest("outpost_block_aberrant_stick", OUTPOST, 1));
        // The village chest table does not match, so even the passing seed 5120 adds no planks.
        assertEquals(List.of(cobblestone), chest("outpost_block_aberrant_planks", Identifier.withDefaultNamespace("chests/village"), 5120));
    }

    @Test
    void tagsComeFromTheModsTagProviders() {
        assertTrue(ModBlockDefinitions.ABERRANT_SAND.get().defaultBlockState().is(ModBlockTags.ABERRANT_BLOCK));
        assertTrue(Blocks.STONE.defaultBlockState().is(ModBlockTags.STONE_ABERRANTABLE));
        assertTrue(Blocks.SAND.defaultBlockState().is(ModBlockTags.SAND_ABERRANTABLE));
        assertFalse(Blocks.DIRT.defaultBlockState().is(ModBlockTags.STONE_ABERRANTABLE));
        assertTrue(new ItemStack(ModItemDefinitions.ABERRANT_CHARCOAL.get()).is(ItemTags.COALS));
        assertTrue(new ItemStack(ModItemDefinitions.TRANSMAT_BEAM_EMITTER.get()).is(ModItemTags.AVID_TP_ITEMS));
        // The biome tag must hold exactly two biomes, aberrant plains among them.
        var biomes = level.registryAccess().lookupOrThrow(Registries.BIOME);
        assertTrue(biomes.getOrThrow(AberrantBiomes.ABERRANT_PLAINS).is(ModBiomeTags.IS_ABERRANT_BIOME));
        assertEquals(2, biomes.getOrThrow(ModBiomeTags.IS_ABERRANT_BIOME).size());
    }
}

// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, with plain properties.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

import java.util.function.Function;

public final class Blocks {
    public static final Block ACACIA_LOG = register("acacia_log", p -> new RotatedPillarBlock(p.strength(2.0F).sound(SoundType.WOOD)));
    public static final Block ACACIA_PLANKS = register("acacia_planks", p -> new Block(p.strength(2.0F, 3.0F).sound(SoundType.WOOD)));
    /**
     * Air is a plain Block here, while Minecraft uses AirBlock, whose shape is empty; the same
     * holds for cave air.
     */
    public static final Block AIR = register("air", p -> new Block(p.air().noCollision()));
    public static final Block ANCIENT_DEBRIS = register("ancient_debris", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block ANDESITE = register("andesite", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block BASALT = register("basalt", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block BEDROCK = register("bedrock", p -> new Block(p.strength(-1.0F, 3600000.0F).noLootTable()));
    public static final Block BIRCH_LOG = register("birch_log", p -> new RotatedPillarBlock(p.strength(2.0F).sound(SoundType.WOOD)));
    public static final Block BIRCH_PLANKS = register("birch_planks", p -> new Block(p.strength(2.0F, 3.0F).sound(SoundType.WOOD)));
    public static final Block BLACKSTONE = register("blackstone", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block BLACK_WOOL = register("black_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    public static final Block BLUE_WOOL = register("blue_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    public static final Block BOOKSHELF = register("bookshelf", p -> new Block(p.strength(2.0F, 3.0F).sound(SoundType.WOOD)));
    public static final Block BROWN_WOOL = register("brown_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    public static final Block CALCITE = register("calcite", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block CAVE_AIR = register("cave_air", p -> new Block(p.air().noCollision()));
    public static final Block CHERRY_LOG = register("cherry_log", p -> new RotatedPillarBlock(p.strength(2.0F).sound(SoundType.WOOD)));
    public static final Block CHERRY_PLANKS = register("cherry_planks", p -> new Block(p.strength(2.0F, 3.0F).sound(SoundType.WOOD)));
    public static final Block COAL_BLOCK = register("coal_block", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    /**
     * Ores are plain Blocks here, while Minecraft makes coal, diamond, emerald, lapis and quartz
     * ore drop experience and gives redstone ore its own class.
     */
    public static final Block COAL_ORE = register("coal_ore", p -> new Block(p.requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block COARSE_DIRT = register("coarse_dirt", p -> new Block(p.strength(0.5F).sound(SoundType.GRAVEL)));
    public static final Block COBBLESTONE = register("cobblestone", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block COPPER_BLOCK = register("copper_block", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block COPPER_ORE = register("copper_ore", p -> new Block(p.requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block CRIMSON_PLANKS = register("crimson_planks", p -> new Block(p.strength(2.0F, 3.0F).sound(SoundType.WOOD)));
    public static final Block CYAN_WOOL = register("cyan_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    public static final Block DARK_OAK_LOG = register("dark_oak_log", p -> new RotatedPillarBlock(p.strength(2.0F).sound(SoundType.WOOD)));
    public static final Block DARK_OAK_PLANKS = register("dark_oak_planks", p -> new Block(p.strength(2.0F, 3.0F).sound(SoundType.WOOD)));
    public static final Block DEEPSLATE = register("deepslate", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block DIAMOND_BLOCK = register("diamond_block", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block DIAMOND_ORE = register("diamond_ore", p -> new Block(p.requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block DIORITE = register("diorite", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block DIRT = register("dirt", p -> new Block(p.strength(0.5F).sound(SoundType.GRAVEL)));
    public static final Block DRIPSTONE_BLOCK = register("dripstone_block", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block EMERALD_BLOCK = register("emerald_block", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block EMERALD_ORE = register("emerald_ore", p -> new Block(p.requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    /**
     * The end portal frame is a plain, breakable block here, while Minecraft's is unbreakable and
     * has a property for the inserted eye.
     */
    public static final Block END_PORTAL_FRAME = register("end_portal_frame", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block END_STONE = register("end_stone", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block GLASS = register("glass", p -> new Block(p.strength(0.3F).sound(SoundType.GLASS).noOcclusion()));
    public static final Block GOLD_BLOCK = register("gold_block", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block GOLD_ORE = register("gold_ore", p -> new Block(p.requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block GRANITE = register("granite", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    /**
     * Grass is a SnowyDirtBlock here, not Minecraft's GrassBlock, so nothing in this class spreads
     * grass or responds to bone meal.
     */
    public static final Block GRASS_BLOCK = register("grass_block", p -> new SnowyDirtBlock(p.randomTicks().strength(0.6F).sound(SoundType.GRASS)));
    public static final Block GRAVEL = register("gravel", p -> new Block(p.strength(0.6F).sound(SoundType.GRAVEL)));
    public static final Block GRAY_WOOL = register("gray_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    public static final Block GREEN_WOOL = register("green_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    public static final Block IRON_BLOCK = register("iron_block", p -> new Block(p.requiresCorrectToolForDrops().strength(5.0F, 6.0F).sound(SoundType.METAL)));
    public static final Block IRON_ORE = register("iron_ore", p -> new Block(p.requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block LAPIS_BLOCK = register("lapis_block", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block LAPIS_ORE = register("lapis_ore", p -> new Block(p.requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    /**
     * Lava is a plain Block here, not Minecraft's LiquidBlock, so it has no fluid state and does
     * not flow.
     */
    public static final Block LAVA = register("lava", p -> new Block(p.noCollision().randomTicks().strength(100.0F).lightLevel(state -> 15)));
    public static final Block LIGHT_BLUE_WOOL = register("light_blue_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    public static final Block LIGHT_GRAY_WOOL = register("light_gray_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    public static final Block LIME_WOOL = register("lime_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    public static final Block LODESTONE = register("lodestone", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block MAGENTA_WOOL = register("magenta_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    public static final Block MANGROVE_LOG = register("mangrove_log", p -> new RotatedPillarBlock(p.strength(2.0F).sound(SoundType.WOOD)));
    public static final Block MANGROVE_PLANKS = register("mangrove_planks", p -> new Block(p.strength(2.0F, 3.0F).sound(SoundType.WOOD)));
    /**
     * The netherite block uses a stone-like 1.5 and 6.0 here, while Minecraft gives it 50 hardness
     * and 1200 resistance, as for obsidian.
     */
    public static final Block NETHERITE_BLOCK = register("netherite_block", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block NETHERRACK = register("netherrack", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block NETHER_BRICKS = register("nether_bricks", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block NETHER_GOLD_ORE = register("nether_gold_ore", p -> new Block(p.requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block NETHER_QUARTZ_ORE = register("nether_quartz_ore", p -> new Block(p.requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block NETHER_WART_BLOCK = register("nether_wart_block", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block OAK_LEAVES = register("oak_leaves", p -> new TintedParticleLeavesBlock(0.01F, p.strength(0.2F).randomTicks().sound(SoundType.GRASS).noOcclusion()));
    public static final Block OAK_LOG = register("oak_log", p -> new RotatedPillarBlock(p.strength(2.0F).sound(SoundType.WOOD)));
    public static final Block OAK_PLANKS = register("oak_planks", p -> new Block(p.strength(2.0F, 3.0F).sound(SoundType.WOOD)));
    /**
     * The sapling is a plain Block here, not Minecraft's SaplingBlock, so this class never grows a
     * tree.
     */
    public static final Block OAK_SAPLING = register("oak_sapling", p -> new Block(p.noCollision().randomTicks().instabreak().sound(SoundType.GRASS)));
    public static final Block OAK_WOOD = register("oak_wood", p -> new RotatedPillarBlock(p.strength(2.0F).sound(SoundType.WOOD)));
    public static final Block OBSIDIAN = register("obsidian", p -> new Block(p.requiresCorrectToolForDrops().strength(50.0F, 1200.0F)));
    public static final Block ORANGE_WOOL = register("orange_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    public static final Block PINK_WOOL = register("pink_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    public static final Block POINTED_DRIPSTONE = register("pointed_dripstone", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block POWDER_SNOW = register("powder_snow", p -> new PowderSnowBlock(p.strength(0.25F).sound(SoundType.POWDER_SNOW)));
    public static final Block PRISMARINE = register("prismarine", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block PURPLE_WOOL = register("purple_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    public static final Block PURPUR_BLOCK = register("purpur_block", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block QUARTZ_BLOCK = register("quartz_block", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block REDSTONE_BLOCK = register("redstone_block", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block REDSTONE_ORE = register("redstone_ore", p -> new Block(p.requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block RED_SANDSTONE = register("red_sandstone", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block RED_WOOL = register("red_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    /**
     * Sand, and gravel above, are plain Blocks here, while Minecraft makes them falling blocks
     * that drop when nothing supports them.
     */
    public static final Block SAND = register("sand", p -> new Block(p.strength(0.5F).sound(SoundType.SAND)));
    public static final Block SANDSTONE = register("sandstone", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    /**
     * The shulker box is a plain Block here with no block entity, while Minecraft's stores items
     * in one.
     */
    public static final Block SHULKER_BOX = register("shulker_box", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    /**
     * The snow block uses 1.5 and 6.0 here, while Minecraft gives it a strength of 0.2 and snow
     * sounds.
     */
    public static final Block SNOW_BLOCK = register("snow_block", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block SOUL_SAND = register("soul_sand", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block SOUL_SOIL = register("soul_soil", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block SPRUCE_LOG = register("spruce_log", p -> new RotatedPillarBlock(p.strength(2.0F).sound(SoundType.WOOD)));
    public static final Block SPRUCE_PLANKS = register("spruce_planks", p -> new Block(p.strength(2.0F, 3.0F).sound(SoundType.WOOD)));
    public static final Block STONE = register("stone", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log", p -> new RotatedPillarBlock(p.strength(2.0F).sound(SoundType.WOOD)));
    public static final Block SUSPICIOUS_GRAVEL = register("suspicious_gravel", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block TUFF = register("tuff", p -> new Block(p.requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block WARPED_PLANKS = register("warped_planks", p -> new Block(p.strength(2.0F, 3.0F).sound(SoundType.WOOD)));
    /**
     * Water is a plain Block here, not a LiquidBlock, so as with lava above it has no fluid state.
     */
    public static final Block WATER = register("water", p -> new Block(p.noCollision().strength(100.0F)));
    public static final Block WHITE_WOOL = register("white_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));
    public static final Block YELLOW_WOOL = register("yellow_wool", p -> new Block(p.strength(0.8F).sound(SoundType.WOOL)));

    private Blocks() {
    }

    private static Block register(String name, Function<Properties, Block> factory) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(Properties.of().setId(key)));
    }
}

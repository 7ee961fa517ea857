/*
 * Declares every block in the relativedimensions namespace and a matching block item for each one,
 * using a NeoForge deferred register. The static initializer builds all the suppliers as soon as
 * the class loads. Each one goes through registerBlock, which adds the block and an item whose
 * lore tooltip is styled with the given chat formats. The resulting suppliers are then handed to
 * ModBlockDefinitions. Blocks are constructed later, when the register is attached to the mod
 * event bus through register and the registry events fire.
 */
package es.torrivel.relativedimensions.blocks;

import es.torrivel.relativedimensions.blocks.aberrant.AberrantDirt;
import es.torrivel.relativedimensions.blocks.aberrant.AberrantGrass;
import es.torrivel.relativedimensions.blocks.aberrant.AberrantOre;
import es.torrivel.relativedimensions.blocks.aberrant.AberrantSapling;
import es.torrivel.relativedimensions.blocks.extradim.BigDimensionalBattery;
import es.torrivel.relativedimensions.items.ModItems;
import es.torrivel.relativedimensions.worldgen.features.treegen.custom.AberrantTreeGrower;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TintedParticleLeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    /**
     * Must be initialized before the static block below, which uses it; Java runs static
     * initializers in the order they appear in the text.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("relativedimensions");

    static {
        // Queues the registrations when the class loads. The holders in ModBlockDefinitions stay
        // empty until this runs.
        generateAberrantBlocks();
        generateLevel0Blocks();
    }

    public static void generateLevel0Blocks() {
        // Every Level 0 block copies bedrock's properties, including its hardness, and changes
        // only the sound. The id given to setId repeats the registry name, so renaming a block
        // means changing both strings.
        ModBlockDefinitions.initL0BaseWall(registerBlock("l0_base_wall",
                () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BEDROCK).setId(ResourceKey.create(Registries.BLOCK,
                        Identifier.fromNamespaceAndPath("relativedimensions", "l0_base_wall")))), ChatFormatting.YELLOW));
        ModBlockDefinitions.initL0Ceiling(registerBlock("l0_base_ceiling",
                () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BEDROCK).sound(SoundType.WOOD).setId(ResourceKey.create(Registries.BLOCK,
                        Identifier.fromNamespaceAndPath("relativedimensions", "l0_base_ceiling")))), ChatFormatting.YELLOW));
        ModBlockDefinitions.initL0Carpet(registerBlock("l0_base_carpet",
                () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BEDROCK).sound(SoundType.WOOL).setId(ResourceKey.create(Registries.BLOCK,
                        Identifier.fromNamespaceAndPath("relativedimensions", "l0_base_carpet")))), ChatFormatting.YELLOW));

        // The ceiling light always renders as emissive and gives off the maximum light level of
        // 15.
        ModBlockDefinitions.initL0Light(registerBlock("l0_ceiling_light",
                () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BEDROCK).sound(SoundType.GLASS).setId(ResourceKey.create(Registries.BLOCK,
                Identifier.fromNamespaceAndPath("relativedimensions", "l0_ceiling_light")))
                        .emissiveRendering((state,world,pos) -> true).lightLevel((state) -> 15)), ChatFormatting.YELLOW));
    }
    /**
     * Each entry copies the properties of a vanilla block, adds emissive rendering and a fixed
     * light level, and gives its item a tooltip in the listed formats. Blocks with randomTicks
     * enabled receive randomTick calls.
     */
    public static void generateAberrantBlocks() {
        ModBlockDefinitions.initAberrantBlock(registerBlock("aberrant_block",
                () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "aberrant_block")))
                        .emissiveRendering((state, world, pos) -> true).lightLevel((state) -> 15)), ChatFormatting.DARK_AQUA));
        // Random ticks are enabled so the ore's randomTick is called.
        ModBlockDefinitions.initAberrantOre(registerBlock("aberrant_ore",
                () -> new AberrantOre(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "aberrant_ore")))
                        .emissiveRendering((state, world, pos) -> true).lightLevel((state) -> 5).randomTicks()), ChatFormatting.DARK_AQUA));
        ModBlockDefinitions.initAberrantMineraloid(registerBlock("aberrant_mineraloid",
                () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "aberrant_mineraloid")))
                        .emissiveRendering((state, world, pos) -> true).lightLevel((state) -> 3)), ChatFormatting.DARK_AQUA));
        // The tree grower is created inside the supplier, so it is built only when the registry
        // constructs the sapling.
        ModBlockDefinitions.initAberrantSapling(registerBlock("aberrant_sapling",
                () -> new AberrantSapling(new AberrantTreeGrower().getGrowerOfAberrantTree(), BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "aberrant_sapling")))
                        .emissiveRendering((state, world, pos) -> true).lightLevel((state) -> 1).noOcclusion()), ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
        ModBlockDefinitions.initAberrantPlank(registerBlock("aberrant_plank",
                () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "aberrant_plank")))
                        .emissiveRendering((state, world, pos) -> true).lightLevel((state) -> 1)), ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
        ModBlockDefinitions.initAberrantLogs(registerBlock("aberrant_log",
                () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "aberrant_log")))
                        .emissiveRendering((state, world, pos) -> true).lightLevel((state) -> 8)), ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
        ModBlockDefinitions.initAberrantWood(registerBlock("aberrant_wood",
                () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_WOOD)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "aberrant_wood")))
                        .emissiveRendering((state, world, pos) -> true).lightLevel((state) -> 5)), ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
        ModBlockDefinitions.initAberrantStrippedLog(registerBlock("stripped_aberrant_log",
                () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_OAK_LOG)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "stripped_aberrant_log")))
                        .emissiveRendering((state, world, pos) -> true).lightLevel((state) -> 8)), ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
        ModBlockDefinitions.initAberrantStrippedWood(registerBlock("stripped_aberrant_wood",
                () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_OAK_LOG)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "stripped_aberrant_wood")))
                        .emissiveRendering((state, world, pos) -> true).lightLevel((state) -> 8)), ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
        ModBlockDefinitions.initAberrantLeaves(registerBlock("aberrant_leaves",
                () -> new TintedParticleLeavesBlock(0.075F, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "aberrant_leaves")))
                        .emissiveRendering((state, world, pos) -> true).lightLevel((state) -> 10).noOcclusion()), ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));

        // Dirt and grass copy grass block properties and turn on random ticks for their own tick
        // behaviour.
        ModBlockDefinitions.initAberrantDirt(registerBlock("aberrant_dirt",
                () -> new AberrantDirt(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "aberrant_dirt")))
                        .emissiveRendering((state, world, pos) -> true).lightLevel((state) -> 1).randomTicks()), ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
        ModBlockDefinitions.initAberrantGrass(registerBlock("aberrant_grass",
                () -> new AberrantGrass(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "aberrant_grass")))
                        .emissiveRendering((state, world, pos) -> true).lightLevel((state) -> 1).randomTicks()), ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
        // speedFactor 0.4 slows an entity that walks on the block. randomTicks is required for the
        // sand to revert and teleport entities in AberrantSandBlock.randomTick.
        ModBlockDefinitions.initAberrantSand(registerBlock("aberrant_sand",
                () -> new AberrantSandBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "aberrant_sand")))
                        .emissiveRendering((state, world, pos) -> true).lightLevel((state) -> 1).speedFactor(0.4f).randomTicks()), ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
        // strength(3.0f) replaces the hardness and blast resistance copied from the iron block.
        ModBlockDefinitions.initReboundChamber(registerBlock("particle_rebound_chamber",
                () -> new ParticleReboundChamberBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "particle_rebound_chamber")))
                        .emissiveRendering((state, world, pos) -> true).lightLevel((state) -> 1).randomTicks().strength(3.0f).sound(SoundType.STONE).noOcclusion()), ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
        // 2x2x2 battery; noOcclusion because it renders translucent.
        ModBlockDefinitions.initDimBattery(registerBlock("big_dim_battery",
                () -> new BigDimensionalBattery(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
                        .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", "big_dim_battery")))
                        .noOcclusion()), ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
    }

    /**
     * Registers a block without adding a block item.
     */
    private static <T extends Block> Supplier<T> registerBlockNoItem(String name, Supplier<T> block) {
        return BLOCKS.register(name, block);
    }

    /**
     * Registers the block first so that the item can be built from the block's own supplier.
     */
    private static <T extends Block> Supplier<T> registerBlock(String name, Supplier<T> block, ChatFormatting... toolTipformat) {
        Supplier<T> returnBlock = BLOCKS.register(name, block);
        // The item's registry name is the same as the block's.
        registerBlockItem(name, returnBlock, toolTipformat);
        return returnBlock;
    }

    /**
     * block.get() is called inside the item supplier, so the block is resolved only when the item
     * is constructed, after blocks are registered.
     */
    private static<T extends Block> Supplier<Item> registerBlockItem(String name, Supplier<T> block, ChatFormatting... toolTipFormat) {
        // Puts a single lore line on the item, taken from the translation key
        // block.relativedimensions.<name>.tooltip. For example, aberrant_sand gives
        // block.relativedimensions.aberrant_sand.tooltip, styled DARK_PURPLE and ITALIC.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(),
                new Item.Properties().useBlockDescriptionPrefix()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("relativedimensions", name)))
                        .component(DataComponents.LORE, new ItemLore(List.of(
                                Component.translatable("block.relativedimensions." + name + ".tooltip")
                                        .withStyle(toolTipFormat))))));
    }

    /**
     * Attaches the deferred register to the mod event bus. Calling this method also loads the
     * class, which runs the static registration block.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}

/*
 * Holds one shared holder for each block that the mod registers, so other code can read a block
 * without depending on the registration class. ModBlocks fills each holder by passing its
 * registered supplier to the matching init method. ModBlocks does this inside its static
 * initializer, so the holders are set only once that class has been loaded. Each init method
 * writes to exactly one holder, and the holder's set method does the storing.
 */
package es.torrivel.relativedimensions.blocks;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;

/**
 * Every public OnceSupplier field is a holder; the init method with the matching name fills it.
 */
public class ModBlockDefinitions {
    /**
     * #Relative Dimensions: CustomBlock / BlockTypes
     */
    public static final OnceSupplier<Block> DIM_BATTERY = new OnceSupplier<>();
    //Aberrant Blocks
    public static final OnceSupplier<Block> ABERRANT_BLOCK = new OnceSupplier<>();
    /**
     * Each aberrant holder is filled from generateAberrantBlocks in ModBlocks, under the registry
     * name given there.
     */
    public static final OnceSupplier<Block> ABERRANT_LEAVES = new OnceSupplier<>();
    public static final OnceSupplier<Block> ABERRANT_LOG = new OnceSupplier<>();
    public static final OnceSupplier<Block> ABERRANT_PLANK = new OnceSupplier<>();
    public static final OnceSupplier<Block> ABERRANT_STRIPPED_LOG = new OnceSupplier<>();
    public static final OnceSupplier<Block> ABERRANT_STRIPPED_WOOD = new OnceSupplier<>();
    public static final OnceSupplier<Block> ABERRANT_WOOD = new OnceSupplier<>();
    public static final OnceSupplier<Block> ABERRANT_DIRT = new OnceSupplier<>();
    public static final OnceSupplier<Block> ABERRANT_GRASS = new OnceSupplier<>();
    public static final OnceSupplier<Block> ABERRANT_MINERALOID = new OnceSupplier<>();
    public static final OnceSupplier<Block> ABERRANT_ORE = new OnceSupplier<>();
    public static final OnceSupplier<Block> ABERRANT_SAPLING = new OnceSupplier<>();
    /**
     * Filled with the supplier for AberrantSandBlock, whose random ticks and entity effects need
     * the block to be registered with random ticks on.
     */
    public static final OnceSupplier<Block> ABERRANT_SAND = new OnceSupplier<>();
    /**
     * Filled with the supplier for the particle rebound chamber block.
     */
    public static final OnceSupplier<Block> PARTICLE_REBOUND_CHAMBER = new OnceSupplier<>();

    /**
     * Each init method takes the supplier that the deferred register returns, not a Block
     * instance. Resolving it before registration has run gives no block.
     */
    public static void initAberrantBlock(Supplier<Block> block) {
        ABERRANT_BLOCK.set(block);
    }

    public static void initAberrantOre(Supplier<Block> block) {
        ABERRANT_ORE.set(block);
    }

    public static void initAberrantMineraloid(Supplier<Block> block) {
        ABERRANT_MINERALOID.set(block);
    }

    public static void initAberrantSapling(Supplier<Block> block) {
        ABERRANT_SAPLING.set(block);
    }

    public static void initAberrantLogs(Supplier<Block> block) {
        ABERRANT_LOG.set(block);
    }

    public static void initAberrantPlank(Supplier<Block> block) {
        ABERRANT_PLANK.set(block);
    }

    public static void initAberrantWood(Supplier<Block> block) {
        ABERRANT_WOOD.set(block);
    }

    public static void initAberrantStrippedLog(Supplier<Block> block) {
        ABERRANT_STRIPPED_LOG.set(block);
    }

    public static void initAberrantStrippedWood(Supplier<Block> block) {
        ABERRANT_STRIPPED_WOOD.set(block);
    }

    public static void initAberrantLeaves(Supplier<Block> block) {
        ABERRANT_LEAVES.set(block);
    }

    public static void initAberrantGrass(Supplier<Block> block) {
        ABERRANT_GRASS.set(block);
    }

    public static void initAberrantDirt(Supplier<Block> block) {
        ABERRANT_DIRT.set(block);
    }

    /**
     * Called with the registered aberrant_sand supplier.
     */
    public static void initAberrantSand(Supplier<Block> block) {
        ABERRANT_SAND.set(block);
    }

    public static void initReboundChamber(Supplier<Block> block) {
        PARTICLE_REBOUND_CHAMBER.set(block);
    }

    /**
     * Called with the registered big_dim_battery supplier, which fills DIM_BATTERY.
     */
    public static void initDimBattery(Supplier<Block> block) {
        DIM_BATTERY.set(block);
    }

    //L0
    public static final OnceSupplier<Block> LEVEL0_BASE_WALL = new OnceSupplier<>();
    /**
     * Holders in this group are filled by the L0 init methods below, which generateLevel0Blocks in
     * ModBlocks calls.
     */
    public static final OnceSupplier<Block> LEVEL0_MOSSY_WALL = new OnceSupplier<>();
    public static final OnceSupplier<Block> LEVEL0_BASE_SKIRTED_WALL = new OnceSupplier<>();
    public static final OnceSupplier<Block> LEVEL0_MOSSY_SKIRTED_WALL = new OnceSupplier<>();
    public static final OnceSupplier<Block> LEVEL0_CARPET = new OnceSupplier<>();
    public static final OnceSupplier<Block> LEVEL0_MOSSY_CARPET = new OnceSupplier<>();
    public static final OnceSupplier<Block> LEVEL0_CEILING = new OnceSupplier<>();
    public static final OnceSupplier<Block> LEVEL0_MOSSY_CEILING = new OnceSupplier<>();
    public static final OnceSupplier<Block> LEVEL0_LIGHT = new OnceSupplier<>();
    /**
     * Each L0 init method stores its supplier in the single holder named after it. Calling one
     * twice goes through OnceSupplier.set again.
     */
    public static void initL0BaseWall(Supplier<Block> block) {
        LEVEL0_BASE_WALL.set(block);
    }
    public static void initL0MossyWall(Supplier<Block> block) {
        LEVEL0_MOSSY_WALL.set(block);
    }
    public static void initL0BaseSkirtedWall(Supplier<Block> block) {
        LEVEL0_BASE_SKIRTED_WALL.set(block);
    }
    public static void initL0MossySkirtedWall(Supplier<Block> block) {
        LEVEL0_MOSSY_SKIRTED_WALL.set(block);
    }
    public static void initL0Carpet(Supplier<Block> block) {
        LEVEL0_CARPET.set(block);
    }
    public static void initL0MossyCarpet(Supplier<Block> block) {
        LEVEL0_MOSSY_CARPET.set(block);
    }
    public static void initL0Ceiling(Supplier<Block> block) {
        LEVEL0_CEILING.set(block);
    }
    public static void initL0MossyCeiling(Supplier<Block> block) {
        LEVEL0_MOSSY_CEILING.set(block);
    }
    /**
     * Filled with the ceiling light, which generateLevel0Blocks registers as a block that gives
     * off light.
     */
    public static void initL0Light(Supplier<Block> block) {
        LEVEL0_LIGHT.set(block);
    }
}

/*
 * Builds Level 0 maze geometry for one chunk. For each floor height the chunk generator reports,
 * it finds the maze tiles that overlap the chunk, gets each tile's maze from the generator's maze
 * manager, and walks its cells. Each cell that touches the chunk is handled in four steps: filled
 * as a solid block of wall, hollowed to air, opened on every side that has no wall, then capped
 * with a floor layer below and a ceiling layer above. Blocks come from the style resolved from the
 * configuration's style id. Every write is clipped to the chunk's 16×16 columns and goes through
 * one shared mutable position, and place reports whether any block was written.
 */
package es.torrivel.mazegen.features;

import es.torrivel.mazegen.features.featureshelper.BackroomsMazeAccess;
import es.torrivel.mazegen.features.featureshelper.biomestyle.BackroomsBiomeStyle;
import es.torrivel.mazegen.features.featureshelper.biomestyle.BackroomsL0StyleResolver;
import es.torrivel.mazegen.logical.base.Cell;
import es.torrivel.mazegen.logical.base.Maze;
import es.torrivel.mazegen.logical.util.MazeKey;
import es.torrivel.mazegen.system.MazeGenerator;
import es.torrivel.relativedimensions.worldgen.chunkgenerator.generators.BackroomsChunkGenerator;
import es.torrivel.relativedimensions.worldgen.features.backrooms.BackroomsMazeFeatureConfiguration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

/**
 * Level 0 generator. Places per-cell walls/floor/ceiling and carves passages
 * in one pass.
 */
public class BackroomsLevel0ChunkFeature extends Feature<BackroomsMazeFeatureConfiguration> {

    /**
     * Shared air state, used both to hollow cell interiors and to carve passages.
     */
    private static final BlockState AIR = Blocks.AIR.defaultBlockState();

    public BackroomsLevel0ChunkFeature() {
        // The configuration codec supplies what place reads: cell size, wall thickness, cell
        // height, maze dimensions, algorithm and style id.
        super(BackroomsMazeFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<BackroomsMazeFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.level();
        ChunkPos chunkPos = ChunkPos.containing(ctx.origin());
        BackroomsMazeFeatureConfiguration config = ctx.config();
        // The cast requires this feature to run inside a BackroomsChunkGenerator; any other
        // generator throws ClassCastException here.
        BackroomsChunkGenerator chunkGen = (BackroomsChunkGenerator) ctx.chunkGenerator();
        BackroomsBiomeStyle style = BackroomsL0StyleResolver.resolve(config.backroomsStyleId());

        // Every step is combined into this with |=, so one written block is enough for place to
        // return true.
        boolean placedAnything = false;

        int chunkMinX = chunkPos.getMinBlockX();
        int chunkMinZ = chunkPos.getMinBlockZ();
        // These bounds are inclusive: a chunk is 16 blocks wide, so min + 15 is its last column.
        int chunkMaxX = chunkMinX + 15;
        int chunkMaxZ = chunkMinZ + 15;

        int cs = config.cellSize();
        int wt = config.wallThickness();
        int h = config.cellHeight();

        // A maze tile spans mazeWidth × mazeHeight cells of cs blocks each; for example, 16 cells
        // of 8 blocks make a 128-block tile.
        int tileW = config.mazeWidth() * cs;
        int tileH = config.mazeHeight() * cs;

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        // Each floor is handled on its own, and floorY is part of the MazeKey, so the maze manager
        // is asked for each floor under a separate key.
        for (int floorY : chunkGen.getComputedFloors()) {
            MazeKey key = new MazeKey(cs, config.mazeWidth(), config.mazeHeight(), floorY, config.algorithm());

            // floorDiv rounds toward negative infinity, so with tileW 128 a chunk at x -16..-1
            // maps to tile -1 rather than 0. A chunk spans two tiles when tileW is not a multiple
            // of 16; for example, tileW 120 and x 112..127 give tiles 0 and 1.
            int minMazeX = Math.floorDiv(chunkMinX, tileW);
            int maxMazeX = Math.floorDiv(chunkMaxX, tileW);
            int minMazeZ = Math.floorDiv(chunkMinZ, tileH);
            int maxMazeZ = Math.floorDiv(chunkMaxZ, tileH);

            for (int mazeX = minMazeX; mazeX <= maxMazeX; mazeX++) {
                for (int mazeZ = minMazeZ; mazeZ <= maxMazeZ; mazeZ++) {
                    // Neighbouring chunks that overlap the same tile repeat this call with
                    // identical arguments.
                    MazeGenerator generator = chunkGen.getMazeManager()
                            .getOrCreate(config.algorithm(), key, mazeX, mazeZ);
                    Maze maze = generator.getMaze();

                    int mw = maze.getWidth();
                    int mh = maze.getHeight();
                    // Interior air spans offsets wt..cs-wt-1 inside the cell; with cs 8 and wt 2
                    // that is 2..5. If wt is at least half of cs the range is empty, and no
                    // passage is carved because fillClippedBox then sees an empty x or z range.
                    int airMin = wt;
                    int airMax = cs - wt - 1;

                    for (int cx = 0; cx < mw; cx++) {
                        for (int cz = 0; cz < mh; cz++) {
                            Cell cell = maze.getCell(cx, cz);
                            // Null cells are skipped, so this feature writes nothing on that
                            // footprint.
                            if (cell == null) continue;

                            BlockPos cellMin = BackroomsMazeAccess.cellMinBlock(generator, cx, cz, floorY, cs);
                            // Cells lying wholly outside this chunk are skipped here and written
                            // when their own chunk is placed.
                            if (!BackroomsMazeAccess.intersectsChunk(cellMin, cs, chunkPos)) continue;

                            // The order matters. The solid box and its hollow come first, passages
                            // are carved after them so the box does not refill the openings, and
                            // floor and ceiling go last.
                            placedAnything |= placeSingleCell(level, cellMin, style, config,
                                    chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ, pos);

                            for (Direction dir : Direction.Plane.HORIZONTAL) {
                                if (!cell.hasWall(dir)) {
                                    placedAnything |= carveDirection(level, cellMin, dir,
                                            airMin, airMax, wt, cs, h,
                                            chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ, pos);
                                }
                            }

                            // Because this runs last, the ceiling layer at cellMin.y + h replaces
                            // the top row that the wall and air boxes also filled.
                            placedAnything |= placeCellEncasingClipped(level, cellMin, style, config,
                                    chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ, pos);
                        }
                    }
                }
            }
        }

        return placedAnything;
    }

    /**
     * Fills the whole cs × cs footprint with wall from cellMin.y to cellMin.y + h inclusive (h + 1
     * rows), then empties the interior over the same rows, leaving a wall ring wt blocks thick.
     */
    private static boolean placeSingleCell(WorldGenLevel level, BlockPos cellMin,
                                           BackroomsBiomeStyle style,
                                           BackroomsMazeFeatureConfiguration config,
                                           int chunkMinX, int chunkMaxX, int chunkMinZ, int chunkMaxZ,
                                           BlockPos.MutableBlockPos pos) {
        int wt = config.wallThickness();
        int cs = config.cellSize();
        int h = config.cellHeight();

        int brX = cellMin.getX();
        int brY = cellMin.getY();
        int brZ = cellMin.getZ();

        boolean changed = false;

        // Walls — solid box
        changed |= fillClippedBox(level, brX, brY, brZ,
                brX + cs - 1, brY + h, brZ + cs - 1,
                chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ,
                style.wall(), pos);

        // Air — hollow interior
        int airMin = wt;
        int airMax = cs - wt - 1;
        // When wt leaves no interior, the air fill is skipped and the cell stays a solid pillar.
        if (airMin <= airMax) {
            changed |= fillClippedBox(level, brX + airMin, brY, brZ + airMin,
                    brX + airMax, brY + h, brZ + airMax,
                    chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ,
                    AIR, pos);
        }

        return changed;
    }

    /**
     * Opens one side of the cell by setting air across the interior width (airMin..airMax) on rows
     * cellMin.y to cellMin.y + h - 1, starting at the cell edge and running inward. With cs 8 and
     * wt 1, NORTH clears x offsets 1..6 at z offsets 0..1.
     */
    private static boolean carveDirection(WorldGenLevel level, BlockPos cellMin, Direction dir,
                                          int airMin, int airMax, int wt, int cs, int h,
                                          int chunkMinX, int chunkMaxX, int chunkMinZ, int chunkMaxZ,
                                          BlockPos.MutableBlockPos pos) {
        int brX = cellMin.getX();
        int brY = cellMin.getY();
        int brZ = cellMin.getZ();

        // The cut is twice the wall thickness deep, so it passes through the wall ring and runs wt
        // blocks into the interior that is already hollow.
        wt *= 2;
        return switch (dir) {
            case NORTH -> fillClippedBox(level, brX + airMin, brY, brZ,
                    brX + airMax, brY + h - 1, brZ + wt - 1,
                    chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ,
                    AIR, pos);
            // SOUTH and EAST start at cs minus the doubled thickness, so the cut ends on the
            // cell's last row or column; with cs 8 and wt 1 that is offsets 6..7.
            case SOUTH -> fillClippedBox(level, brX + airMin, brY, brZ + cs - wt,
                    brX + airMax, brY + h - 1, brZ + cs - 1,
                    chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ,
                    AIR, pos);
            case WEST -> fillClippedBox(level, brX, brY, brZ + airMin,
                    brX + wt - 1, brY + h - 1, brZ + airMax,
                    chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ,
                    AIR, pos);
            case EAST -> fillClippedBox(level, brX + cs - wt, brY, brZ + airMin,
                    brX + cs - 1, brY + h - 1, brZ + airMax,
                    chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ,
                    AIR, pos);
            // This branch only matches UP or DOWN, which the caller never passes because it
            // iterates Direction.Plane.HORIZONTAL.
            default -> false;
        };
    }

    /**
     * Writes state into the inclusive box after clamping x and z to the chunk; y is not clamped.
     * Returns false when the clamp empties the box or minY > maxY, and true once any block is
     * written, without checking setBlock's own result. The flags send the change to clients and
     * skip neighbour shape updates.
     */
    private static boolean fillClippedBox(WorldGenLevel level,
                                          int minX, int minY, int minZ,
                                          int maxX, int maxY, int maxZ,
                                          int chunkMinX, int chunkMaxX, int chunkMinZ, int chunkMaxZ,
                                          BlockState state,
                                          BlockPos.MutableBlockPos pos) {
        int x0 = Math.max(minX, chunkMinX);
        int x1 = Math.min(maxX, chunkMaxX);
        int z0 = Math.max(minZ, chunkMinZ);
        int z1 = Math.min(maxZ, chunkMaxZ);
        if (x0 > x1 || z0 > z1) return false;

        boolean changed = false;
        for (int x = x0; x <= x1; x++) {
            for (int z = z0; z <= z1; z++) {
                for (int y = minY; y <= maxY; y++) {
                    pos.set(x, y, z);
                    level.setBlock(pos, state, Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
                    changed = true;
                }
            }
        }
        return changed;
    }

    /**
     * Caps the cell with one floor layer at cellMin.y - 1 and one ceiling layer at cellMin.y +
     * cellHeight, each covering the full cs × cs footprint clipped to the chunk.
     */
    private static boolean placeCellEncasingClipped(WorldGenLevel level,
                                                    BlockPos cellMin,
                                                    BackroomsBiomeStyle style,
                                                    BackroomsMazeFeatureConfiguration config,
                                                    int chunkMinX, int chunkMaxX,
                                                    int chunkMinZ, int chunkMaxZ,
                                                    BlockPos.MutableBlockPos pos) {
        int cs = config.cellSize();
        int cellHeight = config.cellHeight();

        int baseX = cellMin.getX();
        int baseY = cellMin.getY();
        int baseZ = cellMin.getZ();

        boolean changed = false;
        changed |= fillClippedBoxLayer(level, baseX, baseZ, cs, baseY - 1,
                chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ, style.floor(), pos);
        changed |= fillClippedBoxLayer(level, baseX, baseZ, cs, baseY + cellHeight,
                chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ, style.ceiling(), pos);
        return changed;
    }

    /**
     * A single-row version of fillClippedBox for a size × size square at height y. It returns true
     * whenever the clipped square is non-empty.
     */
    private static boolean fillClippedBoxLayer(WorldGenLevel level,
                                               int baseX, int baseZ, int size, int y,
                                               int chunkMinX, int chunkMaxX, int chunkMinZ, int chunkMaxZ,
                                               BlockState state,
                                               BlockPos.MutableBlockPos pos) {
        int x0 = Math.max(baseX, chunkMinX);
        int x1 = Math.min(baseX + size - 1, chunkMaxX);
        int z0 = Math.max(baseZ, chunkMinZ);
        int z1 = Math.min(baseZ + size - 1, chunkMaxZ);

        if (x0 > x1 || z0 > z1) return false;

        for (int x = x0; x <= x1; x++) {
            for (int z = z0; z <= z1; z++) {
                pos.set(x, y, z);
                level.setBlock(pos, state, Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
            }
        }
        return true;
    }
}

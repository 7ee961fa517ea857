/*
 * Static helpers for maze features in a Backrooms chunk. getGenerator works out which maze tile
 * the chunk starts in and asks the chunk generator's MazeManager for that tile's generator.
 * cellMinBlock and cellCenter then use that generator's bounds to turn cell grid coordinates into
 * block positions. intersectsChunk lets a caller skip cells whose square footprint misses the
 * chunk, and fillBox writes one block state over an inclusive box.
 */
package es.torrivel.mazegen.features.featureshelper;

import es.torrivel.mazegen.logical.util.MazeKey;
import es.torrivel.mazegen.system.MazeGenerator;
import es.torrivel.mazegen.system.MazeManager;
import es.torrivel.relativedimensions.worldgen.chunkgenerator.generators.BackroomsChunkGenerator;
import es.torrivel.relativedimensions.worldgen.features.backrooms.BackroomsMazeFeatureConfiguration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class BackroomsMazeAccess {

    public static MazeGenerator getGenerator(
            FeaturePlaceContext<BackroomsMazeFeatureConfiguration> ctx,
            ChunkPos chunkPos,
            int baseY
    ) {
        BackroomsMazeFeatureConfiguration config = ctx.config();
        // The cast throws ClassCastException unless the feature runs under a
        // BackroomsChunkGenerator.
        BackroomsChunkGenerator gen = (BackroomsChunkGenerator) ctx.chunkGenerator();

        MazeManager mazeManager = gen.getMazeManager();

        // baseY is part of the key, so equal configs at different heights give different keys.
        MazeKey key = new MazeKey(
                config.cellSize(),
                config.mazeWidth(),
                config.mazeHeight(),
                baseY,
                config.algorithm()
        );

        // floorDiv rounds down, which keeps negative chunks in the right tile: with mazeWidth 16
        // and cellSize 4 a tile is 64 blocks wide, and minimum X -16 gives tile -1 where plain
        // division would give 0.
        int mazeX = Math.floorDiv(
                chunkPos.getMinBlockX(),
                config.mazeWidth() * config.cellSize()
        );

        // Same tiling along Z, using mazeHeight as the tile size in cells.
        int mazeZ = Math.floorDiv(
                chunkPos.getMinBlockZ(),
                config.mazeHeight() * config.cellSize()
        );


        return mazeManager.getOrCreate(config.algorithm(), key, mazeX, mazeZ);
    }


    public static void fillBox(
            WorldGenLevel level,
            BlockPos min,
            BlockPos max,
            BlockState state
    ) {
        // All three ranges include both ends, so min (0,0,0) and max (1,1,1) set 8 blocks; if any
        // min coordinate exceeds its max, nothing is placed.
        for (int x = min.getX(); x <= max.getX(); x++) {
            for (int y = min.getY(); y <= max.getY(); y++) {
                for (int z = min.getZ(); z <= max.getZ(); z++) {
                    // UPDATE_ALL makes the block update its neighbours and sends the change to
                    // clients.
                    level.setBlock(new BlockPos(x, y, z), state, Block.UPDATE_ALL);
                }
            }
        }
    }


    public static BlockPos cellMinBlock(
            MazeGenerator maze,
            int cellX,
            int cellZ,
            int baseY,
            int cellSize
    ) {
        // Y comes straight from baseY and only X and Z use the bounds, e.g. minX 128, cellX 3 and
        // cellSize 4 give world X 140.
        int worldX = maze.getBounds().minX + (cellX * cellSize);
        int worldZ = maze.getBounds().minZ + (cellZ * cellSize);
        return new BlockPos(worldX, baseY, worldZ);
    }


    public static boolean intersectsChunk(BlockPos min, int size, ChunkPos chunk) {
        // size - 1 because the footprint is inclusive: min X 14 with size 4 covers 14 to 17, so it
        // overlaps a chunk spanning 16 to 31.
        int maxX = min.getX() + size - 1;
        int maxZ = min.getZ() + size - 1;

        return maxX >= chunk.getMinBlockX()
                && min.getX() <= chunk.getMaxBlockX()
                && maxZ >= chunk.getMinBlockZ()
                && min.getZ() <= chunk.getMaxBlockZ();
    }


    public static BlockPos cellCenter(
            MazeGenerator maze,
            int cellX,
            int cellZ,
            int baseY,
            int cellSize,
            int cellHeight
    ) {
        BlockPos min = cellMinBlock(maze, cellX, cellZ, baseY, cellSize);
        // Integer division: cellSize 5 offsets by 2, the middle of 0..4, while cellSize 4 also
        // offsets by 2, one of its two middle blocks.
        return min.offset(cellSize / 2, cellHeight / 2, cellSize / 2);
    }
}

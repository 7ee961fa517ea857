/*
 * Places one LEVEL0_LIGHT block per maze cell, centred in the cell at height cellMin.y +
 * cellHeight, the same row the Level 0 feature fills with ceiling. It walks floors, overlapping
 * maze tiles and cells just as that feature does, with the same MazeKey and maze manager call, and
 * writes through one mutable position. Because the light replaces a ceiling block, it stays only
 * if this feature runs after the ceiling layer has been placed.
 */
package es.torrivel.mazegen.features;

import es.torrivel.mazegen.features.featureshelper.BackroomsMazeAccess;
import es.torrivel.mazegen.logical.base.Cell;
import es.torrivel.mazegen.logical.base.Maze;
import es.torrivel.mazegen.logical.util.MazeKey;
import es.torrivel.mazegen.system.MazeGenerator;
import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.worldgen.chunkgenerator.generators.BackroomsChunkGenerator;
import es.torrivel.relativedimensions.worldgen.features.backrooms.BackroomsMazeFeatureConfiguration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class BackroomsPostProcessFeature extends Feature<BackroomsMazeFeatureConfiguration> {

    public BackroomsPostProcessFeature() {
        super(BackroomsMazeFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<BackroomsMazeFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.level();
        ChunkPos chunkPos = ChunkPos.containing(ctx.origin());
        BackroomsMazeFeatureConfiguration config = ctx.config();
        // The cast requires a BackroomsChunkGenerator; any other generator throws
        // ClassCastException.
        BackroomsChunkGenerator chunkGen = (BackroomsChunkGenerator) ctx.chunkGenerator();

        boolean placedAnything = false;

        int chunkMinX = chunkPos.getMinBlockX();
        int chunkMinZ = chunkPos.getMinBlockZ();
        int chunkMaxX = chunkMinX + 15;
        int chunkMaxZ = chunkMinZ + 15;

        int cs = config.cellSize();
        int h = config.cellHeight();

        int tileW = config.mazeWidth() * cs;
        int tileH = config.mazeHeight() * cs;

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        // The floor, tile and cell loops here follow the Level 0 feature exactly, so the same
        // cells are visited for the same configuration.
        for (int floorY : chunkGen.getComputedFloors()) {
            MazeKey key = new MazeKey(cs, config.mazeWidth(), config.mazeHeight(), floorY, config.algorithm());

            int minMazeX = Math.floorDiv(chunkMinX, tileW);
            int maxMazeX = Math.floorDiv(chunkMaxX, tileW);
            int minMazeZ = Math.floorDiv(chunkMinZ, tileH);
            int maxMazeZ = Math.floorDiv(chunkMaxZ, tileH);

            for (int mazeX = minMazeX; mazeX <= maxMazeX; mazeX++) {
                for (int mazeZ = minMazeZ; mazeZ <= maxMazeZ; mazeZ++) {
                    MazeGenerator generator = chunkGen.getMazeManager()
                            .getOrCreate(config.algorithm(), key, mazeX, mazeZ);
                    Maze maze = generator.getMaze();

                    int mw = maze.getWidth();
                    int mh = maze.getHeight();

                    for (int cx = 0; cx < mw; cx++) {
                        for (int cz = 0; cz < mh; cz++) {
                            Cell cell = maze.getCell(cx, cz);
                            if (cell == null) continue;

                            BlockPos cellMin = BackroomsMazeAccess.cellMinBlock(generator, cx, cz, floorY, cs);
                            // cs / 2 is integer division: with cs 8 and cellMin.x 32 the light
                            // sits at x 36, and with cs 7 the offset is 3.
                            int lightX = cellMin.getX() + cs / 2;
                            int lightZ = cellMin.getZ() + cs / 2;

                            // Only the chunk that contains the centre column writes the light, so
                            // a cell spanning several chunks still gets exactly one. This test
                            // takes the place of the whole-cell intersection check the Level 0
                            // feature uses.
                            if (lightX < chunkMinX || lightX > chunkMaxX
                                    || lightZ < chunkMinZ || lightZ > chunkMaxZ) continue;

                            pos.set(lightX, cellMin.getY() + h, lightZ);
                            // Unlike the Level 0 feature, the result here comes from setBlock
                            // itself rather than from whether a write was attempted.
                            placedAnything |= level.setBlock(pos, ModBlockDefinitions.LEVEL0_LIGHT.get().defaultBlockState(),
                                    Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
                        }
                    }
                }
            }
        }

        return placedAnything;
    }
}

package es.torrivel.relativedimensions.tools.chunkAPI.mazeAPI.BTree;

import com.mojang.serialization.Codec;

import es.torrivel.relativedimensions.tools.chunkAPI.BaseBackroomsCarver;

import java.util.ArrayList;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.CarvingMask;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Aquifer;
import net.minecraft.world.level.levelgen.carver.CarvingContext;
import net.minecraft.world.level.levelgen.carver.CaveCarverConfiguration;

/**
 * Binary-tree maze. At each level every column of the chunk becomes a cell, and each cell is
 * joined to at most one already-carved neighbour, chosen from the two directions the level's bias
 * allows.
 */
public class BinaryTreeMazeCarver extends BaseBackroomsCarver {

    public BinaryTreeMazeCarver(Codec<CaveCarverConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean carve(CarvingContext context, CaveCarverConfiguration config, ChunkAccess chunk,
                         Function<BlockPos, Holder<Biome>> posToBiome, RandomSource random,
                         Aquifer aquifer, ChunkPos chunkPos, CarvingMask carvingMask) {
        // These are the same heights as the base class but kept separately, so changing one list
        // does not change the other.
        int[] levelHeights = {-63, 49, 161, 273}; // Heights for respective levels

        for (int y : levelHeights) {
            carveLevel(context, config, chunk, posToBiome, random, aquifer, chunkPos, carvingMask, y, 1, 2, 5);
        }

        return true;
    }


    @Override
    public void carveLevel(CarvingContext context, CaveCarverConfiguration config, ChunkAccess chunk,
                           Function<BlockPos, Holder<Biome>> posToBiome, RandomSource random,
                           Aquifer aquifer, ChunkPos chunkPos, CarvingMask carvingMask, int levelHeight,
                           int minWidth, int maxWidth, int corridorHeight) {

        String[] biases = {"NW", "NE", "SW", "SE"};
        // The bias is drawn once per level, so every cell of a level shares it.
        String bias = biases[random.nextInt(biases.length)];

        generateAndCarveBinaryTreeMaze(carvingMask, chunkPos, levelHeight,
                context, config, chunk, posToBiome, random, aquifer, bias);
    }


    private void generateAndCarveBinaryTreeMaze(CarvingMask carvingMask, ChunkPos chunkPos, int y,
                                                CarvingContext context, CaveCarverConfiguration config, ChunkAccess chunk,
                                                Function<BlockPos, Holder<Biome>> posToBiome, RandomSource random,
                                                Aquifer aquifer, String bias) {

        int mazeLength = 16; // Size of chunk in blocks
        int mazeWidth = 16;
        // carveStep carves connectionSteps + 1 blocks, so a step of 1 opens the cell and one
        // neighbour.
        int interCellStep = 1;

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int blockJump = 0;

        // Process the maze in a single sequential loop
        for (int row = 0; row < mazeLength; row++) {
            for (int col = 0; col < mazeWidth; col++) {
                if (blockJump > 0) {
                    blockJump--;
                    continue;
                }

                // Rows run along z and columns along x, both ascending. For an inner cell, the
                // west (x - 1) and north (z - 1) neighbours in this chunk have therefore already
                // been carved in this pass.
                int cellX = chunkPos.getMinBlockX() + col;
                int cellZ = chunkPos.getMinBlockZ() + row;

                carveCell(chunk, carvingMask, cellX, y, cellZ, context, config, posToBiome, random, pos, aquifer);
                Direction chosenDir = checkNeighboursCarve(carvingMask, chunk, cellX, y, cellZ, bias, random);

                // DOWN is the sentinel for no carved neighbour. Such a cell stays carved but is
                // not joined to anything.
                if (chosenDir != Direction.DOWN) {  // Only carve if a valid direction is found
                    carveStep(cellX, y, cellZ, interCellStep, chosenDir, chunk, carvingMask,
                            context, config, posToBiome, random, pos, aquifer);
                }
            }
        }
    }


    /**
     * Each block is carved before the move, so the start block is carved first and the final move
     * lands on a position that is not carved. A direction other than the four horizontal ones
     * carves the same block repeatedly.
     */
    private void carveStep(int x, int y, int z, int connectionSteps, Direction carveDirection,
                           ChunkAccess chunk, CarvingMask carvingMask, CarvingContext context,
                           CaveCarverConfiguration config, Function<BlockPos, Holder<Biome>> posToBiome,
                           RandomSource random, BlockPos.MutableBlockPos pos, Aquifer aquifer) {
        for (int i = 0; i < connectionSteps + 1; i++) {
            pos.set(x, y, z);
            carveBlock(context, config, chunk, posToBiome, carvingMask, random, pos, aquifer);

            // Move in the chosen direction
            if (carveDirection == Direction.NORTH) {
                z--;
            } else if (carveDirection == Direction.SOUTH) {
                z++;
            } else if (carveDirection == Direction.EAST) {
                x++;
            } else if (carveDirection == Direction.WEST) {
                x--;
            }
        }
    }


    private void carveCell(ChunkAccess chunk, CarvingMask carvingMask, int x, int y, int z,
                           CarvingContext context, CaveCarverConfiguration config, Function<BlockPos, Holder<Biome>> posToBiome,
                           RandomSource random, BlockPos.MutableBlockPos pos, Aquifer aquifer) {
        pos.set(x, y, z);
        carveBlock(context, config, chunk, posToBiome, carvingMask, random, pos, aquifer);
    }


    /**
     * Reads only the carving mask. CarvingMask keeps only the low four bits of x and z, so a
     * neighbour past the chunk edge reads the opposite edge of this chunk's mask. An unrecognised
     * bias string yields DOWN.
     */
    private Direction checkNeighboursCarve(CarvingMask carvingMask, ChunkAccess chunk,
                                           int x, int y, int z, String bias, RandomSource random) {

        ArrayList<Direction> availableDirections = new ArrayList<>();

        // The bias restricts the candidate directions to two of the four
        if (bias.equals("SE")) {
            if (carvingMask.get(x, y, z - 1)) availableDirections.add(Direction.NORTH);
            if (carvingMask.get(x - 1, y, z)) availableDirections.add(Direction.WEST);
        } else if (bias.equals("SW")) {
            if (carvingMask.get(x, y, z - 1)) availableDirections.add(Direction.NORTH);
            if (carvingMask.get(x + 1, y, z)) availableDirections.add(Direction.EAST);
        } else if (bias.equals("NE")) {
            if (carvingMask.get(x, y, z + 1)) availableDirections.add(Direction.SOUTH);
            if (carvingMask.get(x - 1, y, z)) availableDirections.add(Direction.WEST);
        } else if (bias.equals("NW")) {
            if (carvingMask.get(x, y, z + 1)) availableDirections.add(Direction.SOUTH);
            if (carvingMask.get(x + 1, y, z)) availableDirections.add(Direction.EAST);
        }

        if (availableDirections.isEmpty()) return Direction.DOWN;  // No possible move
        // Returning here skips nextInt when only one option exists, which leaves the random
        // sequence untouched. Changing this shifts every later draw.
        if (availableDirections.size() == 1) {
            return availableDirections.get(0);  // Force the move if it's the only option
        }

        // Return a randomly selected direction
        return availableDirections.get(random.nextInt(availableDirections.size()));
    }
}

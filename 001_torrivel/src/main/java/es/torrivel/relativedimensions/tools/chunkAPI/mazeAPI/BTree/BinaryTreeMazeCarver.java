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
 * Binary-tree maze. At each level the chunk holds a grid of square cells, width blocks wide and
 * corridorHeight tall, with a one-block wall between neighbouring cells. Each cell is joined to at
 * most one neighbour cell inside the chunk, chosen from the two directions the level's bias allows,
 * so every cell of the level is reachable within the chunk.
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
        // The cell width is drawn once per level too, after the bias.
        int width = minWidth + random.nextInt(maxWidth - minWidth + 1);

        generateAndCarveBinaryTreeMaze(carvingMask, chunkPos, levelHeight,
                context, config, chunk, posToBiome, random, aquifer, bias, width, corridorHeight);
    }


    private void generateAndCarveBinaryTreeMaze(CarvingMask carvingMask, ChunkPos chunkPos, int y,
                                                CarvingContext context, CaveCarverConfiguration config, ChunkAccess chunk,
                                                Function<BlockPos, Holder<Biome>> posToBiome, RandomSource random,
                                                Aquifer aquifer, String bias, int width, int corridorHeight) {

        // Cells per side: n cells and the n - 1 walls between them fit in the chunk's 16 blocks.
        int mazeLength = 17 / (width + 1);
        int mazeWidth = 17 / (width + 1);
        // carveStep carves connectionSteps + 1 cell-sized boxes one block apart, so a step of 1
        // opens the cell and the one-block wall towards its neighbour.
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

                // Rows run along z and columns along x, both ascending, a cell and a wall block
                // apart.
                int cellX = chunkPos.getMinBlockX() + col * (width + 1);
                int cellZ = chunkPos.getMinBlockZ() + row * (width + 1);

                carveCell(chunk, carvingMask, cellX, y, cellZ, width, corridorHeight,
                        context, config, posToBiome, random, pos, aquifer);
                Direction chosenDir = checkNeighboursCarve(col, row, mazeWidth, mazeLength, bias, random);

                // DOWN is the sentinel for no bias neighbour in the chunk. Only the corner cell
                // the links lead to gets it; it links to nothing itself.
                if (chosenDir != Direction.DOWN) {  // Only carve if a valid direction is found
                    carveStep(cellX, y, cellZ, interCellStep, chosenDir, width, corridorHeight,
                            chunk, carvingMask, context, config, posToBiome, random, pos, aquifer);
                }
            }
        }
    }


    /**
     * Each cell-sized box is carved before the move, so the start cell is carved first and the
     * final move lands on a position whose box is not carved. A direction other than the four
     * horizontal ones carves the same box repeatedly.
     */
    private void carveStep(int x, int y, int z, int connectionSteps, Direction carveDirection,
                           int width, int corridorHeight, ChunkAccess chunk, CarvingMask carvingMask,
                           CarvingContext context, CaveCarverConfiguration config, Function<BlockPos, Holder<Biome>> posToBiome,
                           RandomSource random, BlockPos.MutableBlockPos pos, Aquifer aquifer) {
        for (int i = 0; i < connectionSteps + 1; i++) {
            carveCell(chunk, carvingMask, x, y, z, width, corridorHeight,
                    context, config, posToBiome, random, pos, aquifer);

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


    private void carveCell(ChunkAccess chunk, CarvingMask carvingMask, int x, int y, int z, int width, int corridorHeight,
                           CarvingContext context, CaveCarverConfiguration config, Function<BlockPos, Holder<Biome>> posToBiome,
                           RandomSource random, BlockPos.MutableBlockPos pos, Aquifer aquifer) {
        // The box runs width blocks east and south from x, z and corridorHeight blocks up from y.
        for (int dx = 0; dx < width; dx++) {
            for (int dz = 0; dz < width; dz++) {
                for (int dy = 0; dy < corridorHeight; dy++) {
                    pos.set(x + dx, y + dy, z + dz);
                    carveBlock(context, config, chunk, posToBiome, carvingMask, random, pos, aquifer);
                }
            }
        }
    }


    /**
     * Offers a bias direction only where the neighbour cell lies inside the chunk's grid of
     * mazeWidth by mazeLength cells, so no link leaves the chunk. An unrecognised bias string
     * yields DOWN.
     */
    private Direction checkNeighboursCarve(int col, int row, int mazeWidth, int mazeLength,
                                           String bias, RandomSource random) {

        ArrayList<Direction> availableDirections = new ArrayList<>();

        // The bias restricts the candidate directions to two of the four
        if (bias.equals("SE")) {
            if (row > 0) availableDirections.add(Direction.NORTH);
            if (col > 0) availableDirections.add(Direction.WEST);
        } else if (bias.equals("SW")) {
            if (row > 0) availableDirections.add(Direction.NORTH);
            if (col < mazeWidth - 1) availableDirections.add(Direction.EAST);
        } else if (bias.equals("NE")) {
            if (row < mazeLength - 1) availableDirections.add(Direction.SOUTH);
            if (col > 0) availableDirections.add(Direction.WEST);
        } else if (bias.equals("NW")) {
            if (row < mazeLength - 1) availableDirections.add(Direction.SOUTH);
            if (col < mazeWidth - 1) availableDirections.add(Direction.EAST);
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

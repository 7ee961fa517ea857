package es.torrivel.relativedimensions.shared.chunkAPI.mazeAPI.BTree;

import com.mojang.serialization.Codec;

import es.torrivel.relativedimensions.shared.chunkAPI.BaseBackroomsCarver;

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
 * Binary Tree maze carver with a diagonal (NW/NE/SW/SE) bias.
 * Each level picks one bias and one cell width at random. Cells are width blocks square and
 * corridorHeight tall, with a one-block wall between neighbouring cells, and every cell links to
 * one of the two neighbours allowed by that bias which lie inside the chunk, so every cell of the
 * level is reachable within the chunk.
 */
public class BinaryTreeMazeCarver extends BaseBackroomsCarver {

    public BinaryTreeMazeCarver(Codec<CaveCarverConfiguration> codec) {
        super(codec);
    }

    /**
     * Carves four maze levels in this chunk, each with its own randomly chosen bias. Always
     * returns true.
     */
    @Override
    public boolean m_213788_(CarvingContext ctx, CaveCarverConfiguration config,
                             ChunkAccess chunk, Function<BlockPos, Holder<Biome>> posBiome,
                             RandomSource rs, Aquifer aquifer, ChunkPos chunkPos, CarvingMask mask) {
        // The levels are 112 blocks apart: 49 - (-63) = 112, 161 - 49 = 112 and 273 - 161 = 112.
        int[] levelHeights = new int[]{-63, 49, 161, 273};

        for (int levelHeight : levelHeights) {
            carveLevel(ctx, config, chunk, posBiome, rs, aquifer, chunkPos, mask, levelHeight, 1, 2, 5);
        }
        return true;
    }

    /**
     * Picks one bias and one cell width at random for this level and generates the Binary Tree maze.
     */
    @Override
    public void carveLevel(CarvingContext ctx, CaveCarverConfiguration config, ChunkAccess chunk,
                           Function<BlockPos, Holder<Biome>> posBiome, RandomSource rs,
                           Aquifer aquifer, ChunkPos chunkPos, CarvingMask mask,
                           int levelHeight, int minWidth, int maxWidth, int corridorHeight) {
        // The bias is the first draw from rs for this level, so it comes before any draw made
        // while carving. Reordering the draws changes the maze produced for the same random state.
        String[] biases = {"NW", "NE", "SW", "SE"};
        String bias = biases[rs.m_188503_(biases.length)];
        // The cell width is the second draw, in [minWidth, maxWidth].
        int width = minWidth + rs.m_188503_(maxWidth - minWidth + 1);
        generateAndCarveBinaryTreeMaze(mask, chunkPos, levelHeight, ctx, config, chunk, posBiome, rs, aquifer, bias,
                width, corridorHeight);
    }

    /**
     * Generates and carves the Binary Tree maze.
     * Each cell links to one of its two bias neighbours, or to none (DOWN) if neither lies inside
     * the chunk.
     */
    private void generateAndCarveBinaryTreeMaze(CarvingMask mask, ChunkPos chunkPos, int levelHeight,
                                                CarvingContext ctx, CaveCarverConfiguration config,
                                                ChunkAccess chunk, Function<BlockPos, Holder<Biome>> posBiome,
                                                RandomSource rs, Aquifer aquifer, String bias,
                                                int width, int corridorHeight) {
        // Cells per side: n cells of width blocks and the n - 1 one-block walls between them fit
        // in the chunk's 16 blocks.
        int mazeLength = 17 / (width + 1);
        int mazeWidth = 17 / (width + 1);
        // With a step of 1, carveStep covers two cell-sized boxes one block apart: the cell itself
        // and the one-block wall towards the neighbour.
        int interCellStep = 1;

        BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
        int blockJump = 0;

        for (int row = 0; row < mazeLength; row++) {
            for (int col = 0; col < mazeWidth; col++) {
                if (blockJump > 0) {
                    blockJump--;
                    continue;
                }

                // Columns step along x and rows step along z from the chunk position's base
                // coordinates, a cell and a wall block apart. The scan runs row by row, with z
                // outer and x inner.
                int cellX = chunkPos.m_45604_() + col * (width + 1);
                int cellZ = chunkPos.m_45605_() + row * (width + 1);

                // The neighbour check reads only the cell's place in the grid, so a link may open
                // towards a neighbour that the scan carves later.
                carveCell(chunk, mask, cellX, levelHeight, cellZ, width, corridorHeight,
                        ctx, config, posBiome, rs, mutableBlockPos, aquifer);

                // DOWN serves as the "no link" value because no bias ever yields a vertical
                // direction.
                Direction chosen = checkNeighboursCarve(col, row, mazeWidth, mazeLength, bias, rs);

                if (chosen != Direction.DOWN) {
                    carveStep(cellX, levelHeight, cellZ, interCellStep, chosen, width, corridorHeight,
                            chunk, mask, ctx, config, posBiome, rs, mutableBlockPos, aquifer);
                }
            }
        }
    }

    /**
     * Carves a corridor between two cells in the given direction.
     */
    private void carveStep(int x, int y, int z, int connectionSteps, Direction carveDirection,
                           int width, int corridorHeight, ChunkAccess chunk, CarvingMask mask, CarvingContext ctx,
                           CaveCarverConfiguration config, Function<BlockPos, Holder<Biome>> posBiome,
                           RandomSource rs, BlockPos.MutableBlockPos mutableBlockPos, Aquifer aquifer) {
        // Runs connectionSteps + 1 times. A cell-sized box is carved before each move, so the first
        // box carved is the start cell itself.
        for (int i = 0; i < connectionSteps + 1; i++) {
            carveCell(chunk, mask, x, y, z, width, corridorHeight, ctx, config, posBiome, rs, mutableBlockPos, aquifer);

            // Any direction other than the four horizontal ones leaves the coordinates unchanged,
            // so the same box would be carved on every pass.
            if (carveDirection == Direction.NORTH) z--;
            else if (carveDirection == Direction.SOUTH) z++;
            else if (carveDirection == Direction.EAST) x++;
            else if (carveDirection == Direction.WEST) x--;
        }
    }

    /**
     * Carves the box of a cell: width blocks east and south from x, z and corridorHeight blocks up
     * from y.
     */
    private void carveCell(ChunkAccess chunk, CarvingMask mask, int x, int y, int z, int width, int corridorHeight,
                           CarvingContext ctx, CaveCarverConfiguration config,
                           Function<BlockPos, Holder<Biome>> posBiome, RandomSource rs,
                           BlockPos.MutableBlockPos mutableBlockPos, Aquifer aquifer) {
        for (int dx = 0; dx < width; dx++) {
            for (int dz = 0; dz < width; dz++) {
                for (int dy = 0; dy < corridorHeight; dy++) {
                    mutableBlockPos.m_122178_(x + dx, y + dy, z + dz);
                    this.carveBlock(ctx, config, chunk, posBiome, mask, rs, mutableBlockPos, aquifer);
                }
            }
        }
    }

    /**
     * Picks a direction towards one of the two bias neighbours that lie inside the chunk's grid of
     * mazeWidth by mazeLength cells, so no link leaves the chunk. If neither does, returns DOWN.
     */
    private Direction checkNeighboursCarve(int col, int row, int mazeWidth, int mazeLength,
                                           String bias, RandomSource rs) {
        // Holds at most two entries, one per checked neighbour.
        ArrayList<Direction> availableDirections = new ArrayList<>();

        // Links point away from the named corner. SE links north or west, SW north or east, NE
        // south or west, and NW south or east. Any other bias string leaves the list empty and
        // yields DOWN.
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

        if (availableDirections.isEmpty()) return Direction.DOWN;
        // With a single option, no value is drawn from rs, so the random state advances only when
        // both neighbours qualify.
        if (availableDirections.size() == 1) return availableDirections.get(0);
        // Draws index 0 or 1 with equal chance.
        return availableDirections.get(rs.m_188503_(availableDirections.size()));
    }
}

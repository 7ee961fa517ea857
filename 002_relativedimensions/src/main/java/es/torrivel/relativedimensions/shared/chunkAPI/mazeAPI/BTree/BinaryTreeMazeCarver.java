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
 * Each level picks one bias at random, then every cell links to one of the two
 * neighbours allowed by that bias which is already carved.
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
     * Picks one bias at random for this level and generates the Binary Tree maze.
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
        generateAndCarveBinaryTreeMaze(mask, chunkPos, levelHeight, ctx, config, chunk, posBiome, rs, aquifer, bias);
    }

    /**
     * Generates and carves the Binary Tree maze.
     * Each cell links to one of its two bias neighbours, or to none (DOWN) if neither is carved yet.
     */
    private void generateAndCarveBinaryTreeMaze(CarvingMask mask, ChunkPos chunkPos, int levelHeight,
                                                CarvingContext ctx, CaveCarverConfiguration config,
                                                ChunkAccess chunk, Function<BlockPos, Holder<Biome>> posBiome,
                                                RandomSource rs, Aquifer aquifer, String bias) {
        // A 16 by 16 grid with one-block cells visits every x/z column of the chunk once at this
        // level.
        int mazeLength = 16;
        int mazeWidth = 16;
        // With a step of 1, carveStep covers two blocks: the cell itself and the adjacent
        // neighbour.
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
                // coordinates. The scan runs row by row, with z outer and x inner.
                int cellX = chunkPos.m_45604_() + col;
                int cellZ = chunkPos.m_45605_() + row;

                // The cell is carved before its neighbours are checked. The mask check therefore
                // sees only blocks carved earlier. With SE, both checked neighbours precede the
                // cell in scan order. With the other biases, at least one checked neighbour comes
                // later and is found only if it was carved before this pass.
                carveCell(chunk, mask, cellX, levelHeight, cellZ, ctx, config, posBiome, rs, mutableBlockPos, aquifer);

                // DOWN serves as the "no link" value because no bias ever yields a vertical
                // direction.
                Direction chosen = checkNeighboursCarve(mask, chunk, cellX, levelHeight, cellZ, bias, rs);

                if (chosen != Direction.DOWN) {
                    carveStep(cellX, levelHeight, cellZ, interCellStep, chosen,
                            chunk, mask, ctx, config, posBiome, rs, mutableBlockPos, aquifer);
                }
            }
        }
    }

    /**
     * Carves a corridor between two cells in the given direction.
     */
    private void carveStep(int x, int y, int z, int connectionSteps, Direction carveDirection,
                           ChunkAccess chunk, CarvingMask mask, CarvingContext ctx,
                           CaveCarverConfiguration config, Function<BlockPos, Holder<Biome>> posBiome,
                           RandomSource rs, BlockPos.MutableBlockPos mutableBlockPos, Aquifer aquifer) {
        // Runs connectionSteps + 1 times. The position is set before each move, so the first block
        // carved is the start cell itself.
        for (int i = 0; i < connectionSteps + 1; i++) {
            mutableBlockPos.m_122178_(x, y, z);
            this.carveBlock(ctx, config, chunk, posBiome, mask, rs, mutableBlockPos, aquifer);

            // Any direction other than the four horizontal ones leaves the coordinates unchanged,
            // so the same block would be carved on every pass.
            if (carveDirection == Direction.NORTH) z--;
            else if (carveDirection == Direction.SOUTH) z++;
            else if (carveDirection == Direction.EAST) x++;
            else if (carveDirection == Direction.WEST) x--;
        }
    }

    /**
     * Carves the single block of a cell.
     */
    private void carveCell(ChunkAccess chunk, CarvingMask mask, int x, int y, int z,
                           CarvingContext ctx, CaveCarverConfiguration config,
                           Function<BlockPos, Holder<Biome>> posBiome, RandomSource rs,
                           BlockPos.MutableBlockPos mutableBlockPos, Aquifer aquifer) {
        mutableBlockPos.m_122178_(x, y, z);
        this.carveBlock(ctx, config, chunk, posBiome, mask, rs, mutableBlockPos, aquifer);
    }

    /**
     * Picks a direction towards one of the two bias neighbours that are already carved in the mask.
     * If none of them is carved, returns DOWN.
     */
    private Direction checkNeighboursCarve(CarvingMask mask, ChunkAccess chunk, int x, int y, int z,
                                           String bias, RandomSource rs) {
        // Holds at most two entries, one per checked neighbour.
        ArrayList<Direction> availableDirections = new ArrayList<>();

        // Links point away from the named corner. SE links north or west, SW north or east, NE
        // south or west, and NW south or east. Any other bias string leaves the list empty and
        // yields DOWN.
        if (bias.equals("SE")) {
            if (mask.m_187594_(x, y, z - 1)) availableDirections.add(Direction.NORTH);
            if (mask.m_187594_(x - 1, y, z)) availableDirections.add(Direction.WEST);
        } else if (bias.equals("SW")) {
            if (mask.m_187594_(x, y, z - 1)) availableDirections.add(Direction.NORTH);
            if (mask.m_187594_(x + 1, y, z)) availableDirections.add(Direction.EAST);
        } else if (bias.equals("NE")) {
            if (mask.m_187594_(x, y, z + 1)) availableDirections.add(Direction.SOUTH);
            if (mask.m_187594_(x - 1, y, z)) availableDirections.add(Direction.WEST);
        } else if (bias.equals("NW")) {
            if (mask.m_187594_(x, y, z + 1)) availableDirections.add(Direction.SOUTH);
            if (mask.m_187594_(x + 1, y, z)) availableDirections.add(Direction.EAST);
        }

        if (availableDirections.isEmpty()) return Direction.DOWN;
        // With a single option, no value is drawn from rs, so the random state advances only when
        // both neighbours qualify.
        if (availableDirections.size() == 1) return availableDirections.get(0);
        // Draws index 0 or 1 with equal chance.
        return availableDirections.get(rs.m_188503_(availableDirections.size()));
    }
}

package es.torrivel.relativedimensions.tools.chunkAPI.mazeAPI.BTree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import launcher.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.CarvingMask;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

class BinaryTreeMazeCarverTest {
    // carve's lowest level, with corridors 5 tall and 1 to 2 wide.
    private static final int Y = -63, HEIGHT = 5;

    @Test
    void aLevelIsAMazeOfWalledCorridorsReachableWithinTheChunk() {
        ServerLevel level = new ServerLevel(Launcher.boot(Dist.DEDICATED_SERVER).server(), Level.OVERWORLD, null, -64, 384);
        ChunkPos chunkPos = new ChunkPos(2, -3);
        int x0 = chunkPos.getMinBlockX(), z0 = chunkPos.getMinBlockZ();
        // Seeds spread apart, so that the level draws each bias with each width.
        for (long seed = 0; seed < 16; seed++) {
            // Stone over the chunk and a ring of columns around it, from a block below the level to one above its corridors.
            for (BlockPos p : BlockPos.betweenClosed(new BlockPos(x0 - 1, Y - 1, z0 - 1), new BlockPos(x0 + 16, Y + HEIGHT, z0 + 16))) {
                level.setBlock(p, Blocks.STONE.defaultBlockState(), 2);
            }
            new BinaryTreeMazeCarver(null).carve(null, null, new ChunkAccess(chunkPos, level), null,
                    RandomSource.create(seed * 1_000_003L), null, chunkPos, new CarvingMask());

            Set<BlockPos> open = new HashSet<>();
            for (int x = x0; x < x0 + 16; x++) {
                for (int z = z0; z < z0 + 16; z++) {
                    if (level.getBlockState(new BlockPos(x, Y, z)).isAir()) open.add(new BlockPos(x, Y, z));
                }
            }
            // Carved exactly in the open columns of the chunk, from the level up HEIGHT blocks.
            for (BlockPos p : BlockPos.betweenClosed(new BlockPos(x0 - 1, Y - 1, z0 - 1), new BlockPos(x0 + 16, Y + HEIGHT, z0 + 16))) {
                boolean expected = p.getY() >= Y && p.getY() < Y + HEIGHT && open.contains(new BlockPos(p.getX(), Y, p.getZ()));
                assertEquals(expected, level.getBlockState(p).isAir(), "seed " + seed + " at " + p);
            }
            // Corridors are at most 2 wide between walls, so no 3x3 square is open throughout.
            for (int x = x0; x < x0 + 14; x++) {
                for (int z = z0; z < z0 + 14; z++) {
                    int openInSquare = 0;
                    for (BlockPos p : BlockPos.betweenClosed(new BlockPos(x, Y, z), new BlockPos(x + 2, Y, z + 2))) {
                        if (open.contains(p)) openInSquare++;
                    }
                    assertFalse(openInSquare == 9, "seed " + seed + ": no walls around " + x + ", " + z);
                }
            }
            // Every open column is reached from the first one through open columns of the chunk.
            Set<BlockPos> reached = new HashSet<>();
            ArrayDeque<BlockPos> queue = new ArrayDeque<>();
            BlockPos first = open.stream().min((a, b) -> a.getX() != b.getX() ? a.getX() - b.getX() : a.getZ() - b.getZ()).orElseThrow();
            reached.add(first);
            queue.add(first);
            while (!queue.isEmpty()) {
                BlockPos p = queue.poll();
                for (BlockPos next : new BlockPos[]{p.north(), p.south(), p.east(), p.west()}) {
                    if (open.contains(next) && reached.add(next)) queue.add(next);
                }
            }
            assertEquals(open.size(), reached.size(), "seed " + seed + ": open columns not reached");
        }
    }
}

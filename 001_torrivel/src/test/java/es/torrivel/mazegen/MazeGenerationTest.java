/*
 * Tests the maze system without a game. The helpers build a maze through MazeManager and measure
 * it: they count reachable cells with a breadth-first walk, count inner openings, flatten the
 * walls into a string and collect border openings. The tests use these numbers to check that DFS
 * gives a perfect maze that repeats for a seed, that the random variant adds loops, that the
 * manager caches by key and that neighbouring tiles open at the same border positions.
 */
package es.torrivel.mazegen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.torrivel.mazegen.logical.algorithm.AllConnectedAlgorithm;
import es.torrivel.mazegen.logical.algorithm.DFSMazeAlgorithm;
import es.torrivel.mazegen.logical.algorithm.DFSRandomnessMazeAlgorithm;
import es.torrivel.mazegen.logical.algorithm.MazeAlgorithm;
import es.torrivel.mazegen.logical.LogicalBounds;
import es.torrivel.mazegen.logical.base.Cell;
import es.torrivel.mazegen.logical.base.Maze;
import es.torrivel.mazegen.logical.util.MazeKey;
import es.torrivel.mazegen.system.MazeGenerator;
import es.torrivel.mazegen.system.MazeManager;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Direction;
import org.junit.jupiter.api.Test;

class MazeGenerationTest {

    /**
     * Each call makes a new MazeManager, so when two calls agree it is the seed and tile that make
     * them agree, not the manager's cache.
     */
    private static Maze generate(MazeAlgorithm algorithm, long seed, int tileX, int tileZ) {
        MazeKey key = new MazeKey(5, 8, 6, 20, algorithm);
        return new MazeManager(seed).getOrCreate(algorithm, key, tileX, tileZ).getMaze();
    }

    /** Openings between two cells of the grid, each counted once. */
    private static int innerOpenings(Maze maze) {
        // Only EAST and SOUTH are read, and the last column and row skip them, so each wall
        // between two cells counts once and openings on the border never count.
        int open = 0;
        for (int x = 0; x < maze.getWidth(); x++) {
            for (int z = 0; z < maze.getHeight(); z++) {
                if (x + 1 < maze.getWidth() && !maze.getCell(x, z).hasWall(Direction.EAST)) open++;
                if (z + 1 < maze.getHeight() && !maze.getCell(x, z).hasWall(Direction.SOUTH)) open++;
            }
        }
        return open;
    }

    /**
     * Breadth-first walk from cell (0, 0). A cell can be queued twice, and seen.add returning
     * false drops the repeat; the null check drops steps off the grid.
     */
    private static int reachable(Maze maze) {
        Set<Cell> seen = new HashSet<>();
        ArrayDeque<Cell> todo = new ArrayDeque<>();
        todo.add(maze.getCell(0, 0));
        while (!todo.isEmpty()) {
            Cell cell = todo.poll();
            if (!seen.add(cell)) continue;
            for (Direction dir : Direction.Plane.HORIZONTAL) {
                Cell next = maze.getCell(cell.getX() + dir.getStepX(), cell.getZ() + dir.getStepZ());
                if (next != null && !cell.hasWall(dir)) todo.add(next);
            }
        }
        return seen.size();
    }

    /**
     * Four characters per cell, '1' for a wall and '0' for an opening, so two mazes give equal
     * strings only when every wall matches.
     */
    private static String layout(Maze maze) {
        StringBuilder sb = new StringBuilder();
        for (int x = 0; x < maze.getWidth(); x++)
            for (int z = 0; z < maze.getHeight(); z++)
                for (Direction dir : Direction.Plane.HORIZONTAL) sb.append(maze.getCell(x, z).hasWall(dir) ? '1' : '0');
        return sb.toString();
    }

    /**
     * Returns the position along the border of each edge cell that is open on side: Z for EAST or
     * WEST, X for NORTH or SOUTH. This lets the sets from two neighbouring tiles be compared
     * directly.
     */
    private static Set<Integer> openings(Maze maze, Direction side) {
        return maze.getEdgeCells(side).stream().filter(c -> !c.hasWall(side))
                .map(c -> side.getStepX() != 0 ? c.getZ() : c.getX()).collect(Collectors.toSet());
    }

    @Test
    void dfsGivesAPerfectMazeThatRepeatsForTheSameSeed() {
        Maze maze = generate(new DFSMazeAlgorithm(), 42L, 0, 0);
        int cells = maze.getWidth() * maze.getHeight();
        // Every cell reachable plus exactly cells - 1 openings makes the maze a tree: 48 cells
        // would need 47 openings and no loop.
        assertEquals(cells, reachable(maze));
        assertEquals(cells - 1, innerOpenings(maze));
        assertEquals(layout(maze), layout(generate(new DFSMazeAlgorithm(), 42L, 0, 0)));
    }

    @Test
    void randomDfsMakesLoopsAndAllConnectedReachesEveryCell() {
        Maze loops = generate(new DFSRandomnessMazeAlgorithm(1.0F), 42L, 0, 0);
        assertTrue(innerOpenings(loops) > loops.getWidth() * loops.getHeight() - 1);
        for (long seed : new long[] {1L, 99L}) {
            Maze all = generate(new AllConnectedAlgorithm(), seed, 0, 0);
            assertEquals(all.getWidth() * all.getHeight(), reachable(all));
        }
    }

    @Test
    void managerCachesTilesAndNeighbourBordersLineUp() {
        MazeAlgorithm dfs = new DFSMazeAlgorithm();
        MazeKey key = new MazeKey(5, 8, 6, 20, dfs);
        MazeManager manager = new MazeManager(7L);
        MazeGenerator origin = manager.getOrCreate(dfs, key, 0, 0);
        // A separate DFSMazeAlgorithm instance inside an equal key still returns the cached
        // generator, so equal keys share one generator.
        assertSame(origin, manager.getOrCreate(dfs, new MazeKey(5, 8, 6, 20, new DFSMazeAlgorithm()), 0, 0));
        // Another extra-connection chance is another maze.
        MazeAlgorithm few = new DFSRandomnessMazeAlgorithm(0.1F);
        MazeAlgorithm many = new DFSRandomnessMazeAlgorithm(0.9F);
        assertNotSame(manager.getOrCreate(few, new MazeKey(5, 8, 6, 20, few), 0, 0),
                manager.getOrCreate(many, new MazeKey(5, 8, 6, 20, many), 0, 0));

        Maze maze = origin.getMaze();
        Set<Integer> east = openings(maze, Direction.EAST);
        Set<Integer> south = openings(maze, Direction.SOUTH);
        // The east border of tile (0, 0) opens in one place, and tile (1, 0)'s west border and
        // tile (0, 1)'s north border open at the same positions, so passages line up across tile
        // edges.
        assertEquals(1, east.size());
        assertEquals(east, openings(manager.getOrCreate(dfs, key, 1, 0).getMaze(), Direction.WEST));
        assertEquals(south, openings(manager.getOrCreate(dfs, key, 0, 1).getMaze(), Direction.NORTH));
    }

    @Test
    void inclusiveBoundsThatShareCellsIntersect() {
        // Bounds include their end cells: (0,0,4,4) and (4,4,8,8) share (4,4), a one-cell box
        // meets itself, and a box starting at 5 misses one ending at 4.
        assertTrue(new LogicalBounds(0, 0, 4, 4).intersects(new LogicalBounds(4, 4, 8, 8)));
        assertTrue(new LogicalBounds(2, 2, 2, 2).intersects(new LogicalBounds(2, 2, 2, 2)));
        assertFalse(new LogicalBounds(0, 0, 4, 4).intersects(new LogicalBounds(5, 0, 8, 4)));
    }
}

/*
 * Checks two maze generators in this package with grid helpers. The helpers reachable and
 * innerOpenings read a wall-bit grid: a perfect maze of w by h cells reaches every cell through
 * exactly w*h - 1 openings, with no loops. OldMazeGenerator's grid holds set ids instead of walls,
 * so its tests compare ids.
 */
package es.torrivel.relativedimensions.shared.chunkAPI.mazeAPI;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import org.junit.jupiter.api.Test;

class MazeGeneratorsTest {

    /** Cells reachable from (0, 0) through the wall bits (bit 0 east wall, bit 1 south wall). */
    private static int reachable(int[][] maze) {
        int height = maze.length, width = maze[0].length;
        boolean[][] seen = new boolean[height][width];
        ArrayDeque<int[]> todo = new ArrayDeque<>();
        todo.add(new int[] {0, 0});
        int count = 0;
        while (!todo.isEmpty()) {
            int[] cell = todo.poll();
            int x = cell[0], y = cell[1];
            // A cell can be queued more than once before it is visited, so repeats are skipped
            // here and count stays at one per cell.
            if (seen[y][x]) continue;
            seen[y][x] = true;
            count++;
            if (x + 1 < width && (maze[y][x] & 1) == 0) todo.add(new int[] {x + 1, y});
            // Each wall is stored once, on the west or north cell, so the moves west and north
            // read the neighbour's east or south bit.
            if (x > 0 && (maze[y][x - 1] & 1) == 0) todo.add(new int[] {x - 1, y});
            if (y + 1 < height && (maze[y][x] & 2) == 0) todo.add(new int[] {x, y + 1});
            if (y > 0 && (maze[y - 1][x] & 2) == 0) todo.add(new int[] {x, y - 1});
        }
        return count;
    }

    /** Openings between two cells of the grid, each counted once. */
    private static int innerOpenings(int[][] maze) {
        int open = 0;
        for (int y = 0; y < maze.length; y++) {
            for (int x = 0; x < maze[y].length; x++) {
                // The last column's east bit and the last row's south bit face out of the grid and
                // are not counted.
                if (x + 1 < maze[y].length && (maze[y][x] & 1) == 0) open++;
                if (y + 1 < maze.length && (maze[y][x] & 2) == 0) open++;
            }
        }
        return open;
    }

    @Test
    void ellerGivesAPerfectMaze() {
        for (long seed = 0; seed < 5; seed++) {
            int[][] maze = new MazeGenerator(RandomSource.create(seed)).generateMaze(8, 8);
            assertEquals(64, reachable(maze), "seed " + seed);
            // An 8 by 8 grid has 64 cells. Reaching all of them with 63 openings means the
            // openings form a tree.
            assertEquals(63, innerOpenings(maze), "seed " + seed);
        }
    }

    @Test
    void oldGeneratorContinuesAStoredNeighbourRowAndKeepsTheDownPass() {
        int[] stored = new int[8];
        Arrays.fill(stored, 7);
        Map<Long, int[]> rows = new HashMap<>();
        rows.put(4L, stored);
        int[] sevens = stored.clone();
        // The stored row sits under key 4, one below the row index 5 that is passed in.
        int[][] maze = new OldMazeGenerator(RandomSource.create(3)).generateMaze(8, 5L, rows, new HashMap<>());

        assertArrayEquals(sevens, stored); // the neighbour's state is not reset to -1
        // Row 0 continues the neighbour's single set 7; the cells the down pass skipped get fresh ids.
        assertEquals(7, maze[0][0]);
        assertTrue(Arrays.stream(maze[0]).anyMatch(id -> id > 7), Arrays.toString(maze[0]));
    }

    @Test
    void ensureConnectivityLeavesEveryCellWithOneId() {
        int[][] maze = {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}};
        new OldMazeGenerator(RandomSource.create(11)).ensureConnectivity(maze);
        // Nine distinct ids are expected to merge into a single id.
        assertEquals(1, Arrays.stream(maze).flatMapToInt(Arrays::stream).distinct().count());
    }
}

package es.torrivel.relativedimensions.shared.chunkAPI.mazeAPI;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.util.RandomSource;

/**
 * A tool for generating 2D mazes using a variation of Eller's algorithm.
 */
public class MazeGenerator {

    private final RandomSource random;

    /**
     * Constructs a new MazeGenerator with the specified random source.
     *
     * @param random The random source used for generating maze structures.
     */
    public MazeGenerator(RandomSource random) {
        this.random = random;
    }

    /**
     * Generates a maze using Eller's algorithm.
     * The maze is encoded in bits:
     * - bit 0: right wall (1 if wall exists, 0 if not)
     * - bit 1: south wall (1 if wall exists, 0 if not)
     * @param width Width of the maze
     * @param height Height of the maze
     * @return 2D array representing the maze
     */
    public int[][] generateMaze(int width, int height) {
        // Create maze array with no walls initially
        int[][] maze = new int[height][width];

        // Represents the sets to which each cell belongs
        List<Set<Integer>> sets = new ArrayList<>();

        // Initially, each cell is in its own set
        for (int i = 0; i < width; i++) {
            // Cell ids are x + y * width, e.g. width 4 gives cell (2, 1) the id 6. Row 0 starts
            // with one set per column.
            sets.add(new HashSet<>(Collections.singletonList(i)));
        }

        // Loop through each row to construct the maze
        for (int y = 0; y < height; y++) {
            // For each row greater than 0, merge the current cell with the above cell if there's no wall
            if (y > 0) {
                for (int x = 0; x < width; x++) {
                    if ((maze[y - 1][x] & 2) == 0) { // Check for 0, because wall=1
                        // A column whose cell above has no south wall adds the id of the cell
                        // below to its set, joining the two through that opening.
                        sets.get(x).add(x + y * width);
                    } else {
                        // A cell walled off from above starts a new set of its own.
                        sets.set(x, new HashSet<>(Collections.singletonList(x + y * width)));
                    }
                }
            }

            // Generate vertical walls for the current row
            for (int x = 0; x < width - 1; x++) {
                // Merge adjacent cells into the same set, or create a wall between them
                if (random.nextBoolean() || sets.get(x).contains(x + 1 + y * width)) {
                    maze[y][x] |= 1;  // Add wall in the east direction
                } else {
                    merge(sets, x);
                }
            }

            // Generate horizontal walls for the current row
            Set<Integer> bottomSet = new HashSet<>();
            for (int x = 0; x < width; x++) {
                // Randomly place a south wall or keep the cell open
                if (random.nextBoolean() || bottomSet.contains(x)) {
                    maze[y][x] |= 2;  // Add wall in the south direction
                } else {
                    bottomSet.add(x); // Keep the cell open for the next row
                }
            }

            // Ensure at least one cell in each set remains open for connectivity
            for (int x = 0; x < width; x++) {
                // bottomSet holds columns; the first column of a set with no open column in
                // bottomSet has its south wall cleared and then counts as open.
                Set<Integer> set = sets.get(x);
                if (bottomSet.stream().noneMatch(c -> sets.get(c) == set)) {
                    maze[y][x] &= ~2;  // Open a path in the south direction
                    bottomSet.add(x);
                }
            }
        }

        // Final connectivity check across the last row
        for (int x = 0; x < width - 1; x++) {
            // Needs height of at least 1 when width is over 1, since height - 1 indexes the last
            // row. Cells not yet in their right neighbour's set lose the east wall between them.
            if (!sets.get(x).contains(x + 1 + (height - 1) * width)) {
                maze[height - 1][x] &= ~1;  // Remove the wall between disconnected cells
                merge(sets, x);
            }
        }

        return maze;
    }

    /**
     * Merges the set of column x + 1 into the set of column x. Every column that held the merged
     * set then holds the same Set object as column x, so additions through any of them show in all.
     */
    private static void merge(List<Set<Integer>> sets, int x) {
        Set<Integer> merged = sets.get(x + 1);
        sets.get(x).addAll(merged);
        for (int i = 0; i < sets.size(); i++) {
            if (sets.get(i) == merged) {
                sets.set(i, sets.get(x));
            }
        }
    }

    /**
     * Saves maze to a file, writing each cell's wall bits (0 to 3) as one digit.
     * @param maze The maze to save
     * @param filename The file to save to
     */
    public void saveMazeToFile(int[][] maze, String filename) {
        // Each maze row becomes one line of digits. An IOException is printed and not
        // rethrown, so the caller cannot tell that the write failed.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(filename))) {
            for (int[] row : maze) {
                for (int cell : row) {
                    writer.write(Integer.toString(cell));  // bit 0 east wall, bit 1 south wall
                }
                writer.newLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

package es.torrivel.relativedimensions.shared.chunkAPI.mazeAPI;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;

/** 
 * maze generator using simplified Eller's algorithm and neighbor-aware row generation
 */
public class OldMazeGenerator {

    private final RandomSource random;

    public OldMazeGenerator(RandomSource random) {
        this.random = random;
    }

    /**
     * Generates a maze with connectivity based on neighboring cells.
     *
     * @param size        the size of the maze (size x size)
     * @param chunkKey    unique key for the current chunk
     * @param rowStateMap state map of rows from previous chunks
     * @param columnStateMap state map of columns from previous chunks
     * @return generated maze grid
     */
    public int[][] generateMaze(int size, long chunkKey, Map<Long, int[]> rowStateMap, Map<Long, int[]> columnStateMap) {
        int[][] maze = new int[size][size];

        // Retrieve set state from previous neighboring chunks; without one, every id is unset (-1).
        // The stored arrays are only copied, never changed.
        int[] unset = new int[size];
        Arrays.fill(unset, -1);
        int[] previousRowSets = rowStateMap.getOrDefault(chunkKey - 1, unset);
        int[] previousColumnSets = columnStateMap.getOrDefault(chunkKey - 1, unset);

        int[] currentRowSets = Arrays.copyOf(previousRowSets, size);
        // getMaxSet starts from 0, so an all -1 row gives nextSet = 1.
        int nextSet = getMaxSet(previousRowSets) + 1;

        // Generate the maze row-by-row
        for (int row = 0; row < size; row++) {
            // generateMazeRow relabels currentRowSets in place and returns a new array. On the
            // last row every adjacent pair with different ids is merged.
            currentRowSets = generateMazeRow(currentRowSets, row == size - 1, nextSet);

            // Fill maze grid with current row values
            for (int col = 0; col < size; col++) {
                // Cells hold set ids, not wall bits.
                maze[row][col] = currentRowSets[col];
            }

            // Update next available set for unconnected cells
            nextSet = getMaxSet(currentRowSets) + 1;
        }

        // Store last row for the next chunk
        rowStateMap.put(chunkKey, currentRowSets);

        // Store last column for the next chunk
        for (int col = 0; col < size; col++) {
            // Each pass replaces the entry under chunkKey, so after the loop the map holds only
            // column size - 1.
            int[] currentColumnSets = Arrays.copyOf(previousColumnSets, size);
            for (int row = 0; row < size; row++) {
                currentColumnSets[row] = maze[row][col];
            }
            columnStateMap.put(chunkKey, currentColumnSets);
        }

        return maze;
    }

    /**
     * Fills -1 cells with fresh ids and merges sets in currentRowSets, mutating the caller's
     * array. The down-pass result goes into a new array.
     */
    private int[] generateMazeRow(int[] currentRowSets, boolean isLastRow, int nextSet) {
        int size = currentRowSets.length;
        int[] newRowSets = new int[size];
        Arrays.fill(newRowSets, -1); // Mark cells as unassigned initially

        // Join horizontal cells in the same set
        for (int x = 0; x < size - 1; x++) {
            if (currentRowSets[x] == -1) {
                currentRowSets[x] = nextSet++;
            }

            if (currentRowSets[x + 1] == -1) {
                currentRowSets[x + 1] = nextSet++;
            }

            // A merge relabels every cell of the right-hand set with the left-hand id, not only
            // cell x + 1.
            if (currentRowSets[x] != currentRowSets[x + 1] && (isLastRow || random.nextBoolean())) {
                int oldSet = currentRowSets[x + 1];
                for (int i = 0; i < size; i++) {
                    if (currentRowSets[i] == oldSet) {
                        currentRowSets[i] = currentRowSets[x];
                    }
                }
            }
        }

        // Covers size 1, where the join loop never runs.
        if (currentRowSets[size - 1] == -1) {
            currentRowSets[size - 1] = nextSet++;
        }

        // Extend vertical walls (down walls)
        Set<Integer> connectedSets = new HashSet<>();
        for (int x = 0; x < size; x++) {
            // The first cell of each set is always carried down; later cells of that set are
            // carried down on a coin flip.
            if (random.nextBoolean() || !connectedSets.contains(currentRowSets[x])) {
                newRowSets[x] = currentRowSets[x];
                connectedSets.add(currentRowSets[x]);
            }
        }

        // Cells the down pass skipped get a fresh set id of their own in the next row
        if (!isLastRow) {
            for (int x = 0; x < size; x++) {
                if (newRowSets[x] == -1) {
                    newRowSets[x] = nextSet++;
                }
            }
        }

        // On the last row, cells the down pass skipped stay -1.
        return newRowSets;
    }

    private int getMaxSet(int[] sets) {
        // Starting at 0 means -1 entries never raise the result, and an empty array yields 0.
        int max = 0;
        for (int set : sets) {
            if (set > max) {
                max = set;
            }
        }
        return max;
    }

    /**
     * Ensures connectivity of the maze by merging sets where necessary.
     * @param maze the maze to adjust for connectivity
     */
    public void ensureConnectivity(int[][] maze) {
        // Treats the maze as square, using maze.length for both axes. For each mismatched
        // adjacent pair, every cell of the larger id takes the smaller one, so all cells end with
        // one id.
        int size = maze.length;
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // Check for connectivity and merge sets
                if (x + 1 < size && maze[x][y] != maze[x + 1][y]) {
                    mergeSets(maze, maze[x][y], maze[x + 1][y]);
                }
                if (y + 1 < size && maze[x][y] != maze[x][y + 1]) {
                    mergeSets(maze, maze[x][y], maze[x][y + 1]);
                }
            }
        }
    }

    private void mergeSets(int[][] maze, int a, int b) {
        int from = Math.max(a, b);
        int to = Math.min(a, b);
        for (int[] row : maze) {
            for (int i = 0; i < row.length; i++) {
                if (row[i] == from) {
                    row[i] = to;
                }
            }
        }
    }

    /**
     * Connects the edges of the current chunk to adjacent chunks based on the direction.
     * @param currentMaze maze of the current chunk
     * @param adjacentMaze maze of the adjacent chunk
     * @param direction direction to connect the mazes (north, south, west, east)
     */
    public void connectAdjacentChunks(int[][] currentMaze, int[][] adjacentMaze, Direction direction) {
        // Both mazes are indexed as size x size using currentMaze's size; both edges take the
        // smaller id. UP and DOWN match no case and change nothing.
        int size = currentMaze.length;
        switch (direction) {
            // NORTH pairs this maze's row 0 with the adjacent maze's last row; WEST pairs column 0
            // with the adjacent maze's last column.
            case NORTH:
                for (int x = 0; x < size; x++) {
                    if (currentMaze[0][x] != adjacentMaze[size - 1][x]) {
                        currentMaze[0][x] = adjacentMaze[size - 1][x] = Math.min(currentMaze[0][x], adjacentMaze[size - 1][x]);
                    }
                }
                break;
            case SOUTH:
                for (int x = 0; x < size; x++) {
                    if (currentMaze[size - 1][x] != adjacentMaze[0][x]) {
                        currentMaze[size - 1][x] = adjacentMaze[0][x] = Math.min(currentMaze[size - 1][x], adjacentMaze[0][x]);
                    }
                }
                break;
            case WEST:
                for (int y = 0; y < size; y++) {
                    if (currentMaze[y][0] != adjacentMaze[y][size - 1]) {
                        currentMaze[y][0] = adjacentMaze[y][size - 1] = Math.min(currentMaze[y][0], adjacentMaze[y][size - 1]);
                    }
                }
                break;
            case EAST:
                for (int y = 0; y < size; y++) {
                    if (currentMaze[y][size - 1] != adjacentMaze[y][0]) {
                        currentMaze[y][size - 1] = adjacentMaze[y][0] = Math.min(currentMaze[y][size - 1], adjacentMaze[y][0]);
                    }
                }
                break;
        }
    }

    /**
     * Saves maze to a file, writing 1 for unset cells (-1) and 0 for all others.
     * @param maze The maze to save
     * @param filename The file to save to
     */
    public void saveMazeToFile(int[][] maze, String filename) {
        // Writes 1 for -1 cells, which is what the last generated row holds where the down pass
        // skipped a cell. IOException is only printed.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(filename))) {
            for (int[] row : maze) {
                for (int cell : row) {
                    writer.write(cell == -1 ? "1" : "0");  // -1 represents unset cells
                }
                writer.newLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

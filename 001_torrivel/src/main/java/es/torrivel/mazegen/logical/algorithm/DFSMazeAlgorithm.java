/*
 * Randomized depth-first carving from cell (0,0). The top cell opens a wall to one randomly chosen
 * unvisited neighbor and pushes it, and a cell with none left is popped, so the search backtracks.
 * Each reached cell is joined only to the cell that discovered it, so the passages form a tree
 * without loops.
 */
package es.torrivel.mazegen.logical.algorithm;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import es.torrivel.mazegen.logical.base.Cell;
import es.torrivel.mazegen.logical.base.Maze;

import java.util.List;
import java.util.Stack;

import net.minecraft.util.RandomSource;

/**
 * Classic DFS maze generation algorithm with randomness.
 * At each step it randomly chooses one unvisited neighbor to move to.
 */
public class DFSMazeAlgorithm implements MazeAlgorithm {
    public static final MapCodec<DFSMazeAlgorithm> CODEC =
            MapCodec.unit(new DFSMazeAlgorithm());
    @Override
    public void generate(Maze maze, RandomSource random) {
        Stack<Cell> stack = new Stack<>();
        Cell start = maze.getCell(0, 0);

        start.setVisited(true);
        stack.push(start);

        while (!stack.isEmpty()) {
            // Peek, not pop: the cell stays on the stack and can grow further branches after
            // backtracking.
            Cell current = stack.peek();
            // The list is fetched anew each step, so cells claimed by deeper branches drop out.
            List<Cell> unvisitedNeighbors = maze.getUnvisitedNeighbors(current);

            if (!unvisitedNeighbors.isEmpty()) {
                // Elige un vecino al azar
                Cell next = unvisitedNeighbors.get(random.nextInt(unvisitedNeighbors.size()));

                // Elimina pared entre current y next
                maze.removeWall(current, next);

                next.setVisited(true);
                stack.push(next);
            } else {
                // Removing a cell only once it has no unvisited neighbors left is what ends the
                // loop once all reached cells are done.
                stack.pop();
            }
        }
    }

    @Override
    public MapCodec<? extends MazeAlgorithm> mapCodec() {
        return CODEC;
    }

    @Override
    public Codec<? extends MazeAlgorithm> codec() {
        return mapCodec().codec();
    }

    @Override
    public String getTypeId() {
        return "dfs";
    }
}

/*
 * Opens walls from cell (0,0) without reading the random source, so the same maze gives the same
 * layout every time. Each popped cell opens a wall to every neighbor still unvisited at that
 * moment. Every other reached cell is therefore joined to exactly one earlier cell, the one that
 * first found it.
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
 * Simple maze algorithm that connects all cells using DFS traversal.
 * This creates a fully connected grid without random wall removal.
 */
public class AllConnectedAlgorithm implements MazeAlgorithm {
    /**
     * A unit codec has no fields, and decoding yields this one shared instance.
     */
    public static final MapCodec<AllConnectedAlgorithm> CODEC =
            MapCodec.unit(new AllConnectedAlgorithm());

    @Override
    public void generate(Maze maze, RandomSource random) {
        Stack<Cell> stack = new Stack<>();
        Cell start = maze.getCell(0, 0);

        start.setVisited(true);
        stack.push(start);

        while (!stack.isEmpty()) {
            // Popping rather than peeking means each cell is expanded once, since all its
            // unvisited neighbors are handled in one pass.
            Cell current = stack.pop();
            List<Cell> unvisitedNeighbors = maze.getUnvisitedNeighbors(current);

            // Conecta TODOS los vecinos no visitados sin aleatoriedad
            for (Cell neighbor : unvisitedNeighbors) {
                maze.removeWall(current, neighbor);
                // Marking on push, not on pop, stops a second cell from opening a wall to the same
                // neighbor.
                neighbor.setVisited(true);
                stack.push(neighbor);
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
        return "all_connected";
    }
}

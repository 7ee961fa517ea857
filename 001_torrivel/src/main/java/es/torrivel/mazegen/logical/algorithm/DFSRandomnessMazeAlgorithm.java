package es.torrivel.mazegen.logical.algorithm;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.mazegen.logical.base.Cell;
import es.torrivel.mazegen.logical.base.Maze;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import net.minecraft.util.RandomSource;

/**
 * DFS maze generation algorithm with configurable randomness in connections.
 * At each branch, it may open one extra wall to another unvisited neighbor based on randomness configuration.
 * This allows for loops and different maze styles while maintaining DFS structure.
 *
 */
public class DFSRandomnessMazeAlgorithm extends DFSMazeAlgorithm{
    /**
     * "extraConnectionChance" is a required float field. This codec applies no range check.
     */
    public static final MapCodec<DFSRandomnessMazeAlgorithm> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Codec.FLOAT.fieldOf("extraConnectionChance")
                            .forGetter(algorithm -> algorithm.extraConnectionChance)
            ).apply(instance, DFSRandomnessMazeAlgorithm::new)
    );

    /**
     * The probability of creating an extra connection to another unvisited neighbor.
     * Value must be between 0.0 and 1.0.
     * 0.0 = normal DFS (exactly 1 connection per branch)
     * 1.0 = an extra connection whenever more than one unvisited neighbor exists
     */
    private final float extraConnectionChance;

    public DFSRandomnessMazeAlgorithm(float extraConnectionChance) {
        this.extraConnectionChance = extraConnectionChance;
    }

    @Override
    public float getExtraConnectionChance() {
        return extraConnectionChance;
    }

    @Override
    public void generate(Maze maze, RandomSource random) {
        Stack<Cell> stack = new Stack<>();
        Cell start = maze.getCell(0, 0);

        start.setVisited(true);
        stack.push(start);

        while (!stack.isEmpty()) {
            Cell current = stack.peek();
            List<Cell> unvisitedNeighbors = maze.getUnvisitedNeighbors(current);

            if (!unvisitedNeighbors.isEmpty()) {
                // Elige un vecino no visitado al azar (conexión principal)
                Cell next = unvisitedNeighbors.get(random.nextInt(unvisitedNeighbors.size()));

                // Elimina pared entre current y next
                maze.removeWall(current, next);
                // Only the main neighbour is marked visited here; an extra neighbour is left
                // unvisited.
                next.setVisited(true);

                // Decide si crear conexiones extra según la configuración de randomness
                if (random.nextFloat() <= extraConnectionChance && unvisitedNeighbors.size() > 1) {
                    // Conectar a un vecino adicional random
                    List<Cell> remainingNeighbors = new ArrayList<>(unvisitedNeighbors);
                    // Removes next by identity or equals, so at least one candidate remains
                    // because the size was above 1.
                    remainingNeighbors.remove(next);

                    Cell extraNeighbor = remainingNeighbors.get(random.nextInt(remainingNeighbors.size()));
                    // extraNeighbor stays unvisited, so the DFS can still reach it later from
                    // another cell. That later wall removal gives it a second opening, which
                    // creates a loop.
                    maze.removeWall(current, extraNeighbor);
                }

                stack.push(next);
            } else {
                // Backtracks once the cell has no unvisited neighbours.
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
        return "dfs_random";
    }
}

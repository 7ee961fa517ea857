package es.torrivel.mazegen.logical.base;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.core.Direction;

/**
 * One maze cell at grid (x, z), x along world X and z along world Z. It starts with its four
 * horizontal walls standing; Maze opens them.
 */
public class Cell {
    private final int x;
    private final int z;
    private final Set<Direction> walls = EnumSet.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    private boolean visited;

    public Cell(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public boolean isVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public boolean hasWall(Direction direction) {
        return walls.contains(direction);
    }

    void removeWall(Direction direction) {
        walls.remove(direction);
    }
}

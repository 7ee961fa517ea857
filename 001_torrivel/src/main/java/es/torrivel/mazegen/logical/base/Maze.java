package es.torrivel.mazegen.logical.base;

import es.torrivel.mazegen.logical.util.MazeChunkCoord;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;

/**
 * A width × height grid of cells, every wall standing until the algorithm or the border commit
 * opens it.
 */
public class Maze {
    private final int width;
    private final int height;
    private final Cell[][] cells;

    public Maze(int width, int height) {
        this.width = width;
        this.height = height;
        this.cells = new Cell[width][height];
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < height; z++) {
                cells[x][z] = new Cell(x, z);
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns null outside the grid.
     */
    public Cell getCell(int x, int z) {
        if (x < 0 || z < 0 || x >= width || z >= height) return null;
        return cells[x][z];
    }

    /**
     * In-bounds neighbours not yet visited, always in the order north, east, south, west.
     */
    public List<Cell> getUnvisitedNeighbors(Cell cell) {
        List<Cell> neighbors = new ArrayList<>();
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            Cell neighbor = getCell(cell.getX() + dir.getStepX(), cell.getZ() + dir.getStepZ());
            if (neighbor != null && !neighbor.isVisited()) {
                neighbors.add(neighbor);
            }
        }
        return neighbors;
    }

    /**
     * Opens the wall the two adjacent cells share, on both of them.
     */
    public void removeWall(Cell a, Cell b) {
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            if (a.getX() + dir.getStepX() == b.getX() && a.getZ() + dir.getStepZ() == b.getZ()) {
                a.removeWall(dir);
                b.removeWall(dir.getOpposite());
                return;
            }
        }
    }

    /**
     * The cells along one border: NORTH is row z = 0, SOUTH the last row, WEST column x = 0 and
     * EAST the last column.
     */
    public List<Cell> getEdgeCells(Direction direction) {
        List<Cell> edge = new ArrayList<>();
        switch (direction) {
            case NORTH, SOUTH -> {
                int z = direction == Direction.NORTH ? 0 : height - 1;
                for (int x = 0; x < width; x++) edge.add(cells[x][z]);
            }
            case WEST, EAST -> {
                int x = direction == Direction.WEST ? 0 : width - 1;
                for (int z = 0; z < height; z++) edge.add(cells[x][z]);
            }
            default -> {
            }
        }
        return edge;
    }

    /**
     * Opens n passages on each of the four borders. Each border is shared with the neighbouring
     * tile, and its openings are drawn only from that border (its two tile coordinates and the
     * world seed), so this tile's EAST openings fall where the east neighbour's WEST openings do,
     * and SOUTH/NORTH likewise. No cell is marked visited.
     */
    public void commitBorders(MazeChunkCoord coord, long worldSeed, int n) {
        int tx = coord.chunkX();
        int tz = coord.chunkZ();
        // A border between tiles is named by the tile on its east (or south) side.
        List<EdgeConnection> openings = new ArrayList<>();
        openings.addAll(borderConnections(Direction.WEST, worldSeed, tx, tz, height, n));
        openings.addAll(borderConnections(Direction.EAST, worldSeed, tx + 1, tz, height, n));
        openings.addAll(borderConnections(Direction.NORTH, worldSeed, tx, tz, width, n));
        openings.addAll(borderConnections(Direction.SOUTH, worldSeed, tx, tz + 1, width, n));
        for (EdgeConnection opening : openings) {
            getEdgeCells(opening.direction()).get(opening.cellIndex()).removeWall(opening.direction());
        }
    }

    private static List<EdgeConnection> borderConnections(Direction side, long worldSeed, int tileX, int tileZ,
                                                          int length, int n) {
        boolean westBorder = side == Direction.WEST || side == Direction.EAST;
        long seed = worldSeed
                ^ ((long) tileX * 341873128712L)
                ^ ((long) tileZ * 132897987541L)
                ^ (westBorder ? 0x5DEECE66DL : 0xB5297A4DL);
        RandomSource random = RandomSource.create(seed);
        List<Integer> free = new ArrayList<>();
        for (int i = 0; i < length; i++) free.add(i);
        List<EdgeConnection> chosen = new ArrayList<>();
        for (int i = 0; i < n && !free.isEmpty(); i++) {
            chosen.add(new EdgeConnection(side, free.remove(random.nextInt(free.size()))));
        }
        return chosen;
    }
}

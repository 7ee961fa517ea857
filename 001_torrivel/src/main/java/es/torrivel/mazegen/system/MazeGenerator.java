package es.torrivel.mazegen.system;

import es.torrivel.mazegen.logical.LogicalBounds;
import es.torrivel.mazegen.logical.algorithm.MazeAlgorithm;
import es.torrivel.mazegen.logical.base.Cell;
import es.torrivel.mazegen.logical.base.Maze;
import es.torrivel.mazegen.logical.util.MazeChunkCoord;
import es.torrivel.mazegen.logical.util.MazeKey;
import es.torrivel.mazegen.logical.util.MazeState;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;

/**
 * Concrete implementation of a maze generator.
 *
 * A MazeGenerator owns and materializes a Maze instance using an abstract MazeAlgorithm.
 *
 * The generator enforces a strict lifecycle:
 * UNGENERATED -> FULLY_GENERATED
 *
 * Calling generate() performs a full, deterministic build of the maze.
 */
public final class MazeGenerator {

    private final MazeKey key;
    private final Maze maze;
    private final LogicalBounds bounds;
    private final MazeAlgorithm algorithm;

    private final MazeChunkCoord coord;

    private MazeState state = MazeState.UNGENERATED;

    private final long worldSeed;

    public MazeGenerator(MazeKey key,
                         MazeAlgorithm algorithm,
                         LogicalBounds bounds, long worldSeed) {
        this.key = key;
        this.algorithm = algorithm;
        this.bounds = bounds;
        this.worldSeed = worldSeed;

        // Sized in cells, not blocks.
        this.maze = new Maze(key.mazeWidth, key.mazeHeight);

        // Derive the maze's coarse coordinates from its world bounds.
        int mazeWorldWidth = key.mazeWidth * key.cellSize;
        int mazeWorldHeight = key.mazeHeight * key.cellSize;

        // Java division truncates toward zero, and a zero cell size or maze size throws
        // ArithmeticException. With bounds from MazeManager, minX is an exact multiple of the
        // width, so this returns the maze index, e.g. -96 / 48 = -2.
        this.coord = new MazeChunkCoord(
                bounds.minX / mazeWorldWidth,
                bounds.minZ / mazeWorldHeight
        );
    }

    /**
     * Generate the maze.
     *
     * This method is idempotent with respect to lifecycle state:
     * if the maze has already been fully generated, this call is ignored.
     */
    public void generate() {
        // Repeated calls do nothing once generation has finished.
        if (this.state != MazeState.UNGENERATED) return;

        // Borders depend only on coord and world seed and are committed before the algorithm runs
        // on the maze.
        this.maze.commitBorders(this.coord, this.worldSeed, 1);

        // The coords are widened to long before multiplying, so the products cannot overflow int.
        // Different coords or keys give different seeds, barring collisions.
        long mazeSeed =   worldSeed
                ^ ((long) coord.chunkX() * 341873128712L)
                ^ ((long) coord.chunkZ() * 132897987541L)
                ^ key.hashCode();

        this.algorithm.generate(
                this.maze,
                RandomSource.create(mazeSeed)
        );

        // This is set only after the algorithm returns. If it throws, the state stays UNGENERATED
        // and a retry commits borders again.
        this.state = MazeState.FULLY_GENERATED;
    }

    /* =========================
       Accessors
       ========================= */

    public MazeKey getKey() {
        return key;
    }

    public LogicalBounds getBounds() {
        return bounds;
    }

    public Maze getMaze() {
        return maze;
    }

    public MazeState getState() {
        return state;
    }

    public MazeAlgorithm getAlgorithm() {
        return this.algorithm;
    }

    /* =========================
       Edge connection access
       ========================= */

    /**
     * Returns the logical cells lying on a given edge of the maze.
     */
    public List<Cell> getEdgeCells(Direction dir) {
        return maze.getEdgeCells(dir);
    }
}

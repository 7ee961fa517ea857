package es.torrivel.mazegen.logical.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.mazegen.logical.algorithm.MazeAlgorithm;
import es.torrivel.mazegen.registry.MazeAlgorithmsDispatcher;

import java.util.Objects;

/**
 * Identifies a maze layout. MazeManager uses it as a map key, and MazeGenerator folds its hash
 * into the maze seed.
 */
public final class MazeKey {

    /** Size of a single cell in world units (blocks). */
    public final int cellSize;

    /** Width of the generated maze (cells). */
    public final int mazeWidth;

    /** Height of the generated maze (cells). */
    public final int mazeHeight;

    /** Y level associated with this maze. */
    public final int floorLevel;

    /**
     * Compared by type id and extra-connection chance, so two instances of the same algorithm type
     * with different settings make different keys.
     */
    public final MazeAlgorithm algorithm;

    public MazeKey(int cellSize,
                   int mazeWidth,
                   int mazeHeight,
                   int floorLevel,
                   MazeAlgorithm algorithm) {
        this.cellSize = cellSize;
        this.mazeWidth = mazeWidth;
        this.mazeHeight = mazeHeight;
        this.floorLevel = floorLevel;
        this.algorithm = algorithm;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The algorithm must be non-null on both sides, since getTypeId() is called on it.
        if (!(o instanceof MazeKey other)) return false;
        return cellSize == other.cellSize &&
                mazeWidth == other.mazeWidth &&
                mazeHeight == other.mazeHeight &&
                floorLevel == other.floorLevel &&
                algorithm.getTypeId().equals(other.algorithm.getTypeId()) &&
                Float.compare(algorithm.getExtraConnectionChance(), other.algorithm.getExtraConnectionChance()) == 0;
    }

    @Override
    public int hashCode() {
        // This hashes the algorithm's type id and extra-connection chance, matching equals. String
        // and float hashes are the same on every JVM start, so the maze seed stays stable. Any
        // change here also changes every generated maze's seed.
        return Objects.hash(
                cellSize,
                mazeWidth,
                mazeHeight,
                floorLevel,
                algorithm.getTypeId(),
                algorithm.getExtraConnectionChance()
        );
    }

    private MazeAlgorithm getMazeAlgorithm() {
        return algorithm;
    }

    /**
     * The field names are the serialized keys, so renaming one breaks existing data. The algorithm
     * is written through the dispatcher with its type id.
     */
    public static final Codec<MazeKey> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.INT.fieldOf("cellSize").forGetter(k -> k.cellSize),
                    Codec.INT.fieldOf("mazeWidth").forGetter(k -> k.mazeWidth),
                    Codec.INT.fieldOf("mazeHeight").forGetter(k -> k.mazeHeight),
                    Codec.INT.fieldOf("floorLevel").forGetter(k -> k.floorLevel),
                    MazeAlgorithmsDispatcher.MAZE_ALGORITHM_CODEC
                            .fieldOf("algorithm")
                            .forGetter(k -> k.algorithm)
            ).apply(instance, MazeKey::new)
    );
}

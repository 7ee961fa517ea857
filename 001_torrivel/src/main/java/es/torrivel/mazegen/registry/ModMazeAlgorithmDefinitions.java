/*
 * Holds one OnceSupplier slot per maze algorithm map codec. The slots start empty, are filled
 * through the three init methods, and are read by MazeAlgorithmsDispatcher when it resolves an id,
 * so each init must run before that codec encodes or decodes its type.
 */
package es.torrivel.mazegen.registry;

import com.mojang.serialization.MapCodec;

import es.torrivel.mazegen.logical.algorithm.MazeAlgorithm;
import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

public class ModMazeAlgorithmDefinitions {
    public static final OnceSupplier<MapCodec<? extends MazeAlgorithm>> DFS =
            new OnceSupplier<>();

    public static final OnceSupplier<MapCodec<? extends MazeAlgorithm>> RANDOM_DFS =
            new OnceSupplier<>();

    public static final OnceSupplier<MapCodec<? extends MazeAlgorithm>> ALL_CONNECTED =
            new OnceSupplier<>();

    /**
     * Fills the slot the dispatcher reads for the id "dfs".
     */
    public static void initDFS(Supplier<MapCodec<? extends MazeAlgorithm>> supplier) {
        DFS.set(supplier);
    }

    public static void initRandomDFS(Supplier<MapCodec<? extends MazeAlgorithm>> supplier) {
        RANDOM_DFS.set(supplier);
    }

    public static void initAllConnected(Supplier<MapCodec<? extends MazeAlgorithm>> supplier) {
        ALL_CONNECTED.set(supplier);
    }
}

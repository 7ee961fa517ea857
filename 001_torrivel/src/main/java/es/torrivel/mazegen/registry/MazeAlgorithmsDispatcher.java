/*
 * Serializes a MazeAlgorithm as its type id string plus the fields of a per-type map codec, and
 * decodes by reading the id first and picking that codec. Three ids are recognized, each tied to a
 * slot in ModMazeAlgorithmDefinitions, and any other id throws IllegalArgumentException.
 */
package es.torrivel.mazegen.registry;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import es.torrivel.mazegen.logical.algorithm.MazeAlgorithm;

public class MazeAlgorithmsDispatcher {

    public static final Codec<MazeAlgorithm> MAZE_ALGORITHM_CODEC =
            Codec.STRING.dispatch(
                    MazeAlgorithm::getTypeId,
                    id -> {
                        MapCodec codec = switch (id) {
                            // Each get() runs on every lookup rather than at class load, so the
                            // slots only need filling before the first encode or decode.
                            case "dfs" -> ModMazeAlgorithmDefinitions.DFS.get();
                            case "dfs_random" -> ModMazeAlgorithmDefinitions.RANDOM_DFS.get();
                            case "all_connected" -> ModMazeAlgorithmDefinitions.ALL_CONNECTED.get();
                            default ->
                                    throw new IllegalArgumentException(
                                            "Unknown maze algorithm: " + id
                                    );
                        };
                        return codec;
                    }
            );
}

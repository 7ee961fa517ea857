/*
 * Hands out one MazeGenerator per maze key and world rectangle, building and fully generating it
 * on the first request and returning the cached instance afterwards. Generators are grouped in a
 * map by MazeKey, and each group is searched linearly by bounds. Every generator receives the
 * world seed given at construction.
 */
package es.torrivel.mazegen.system;

import es.torrivel.mazegen.logical.LogicalBounds;
import es.torrivel.mazegen.logical.algorithm.MazeAlgorithm;
import es.torrivel.mazegen.logical.util.MazeKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MazeManager {

    private final long baseSeed;
    private final Map<MazeKey, List<MazeGenerator>> generators = new HashMap<>();

    public MazeManager(long worldSeed) {
        this.baseSeed = worldSeed;
    }

    public MazeGenerator getOrCreate(MazeAlgorithm algorithm, MazeKey key, int mazeIndexX, int mazeIndexZ) {

        // World size of one maze on each axis, e.g. 16 cells of size 3 give 48 blocks.
        int mazeWorldWidth = key.mazeWidth * key.cellSize;
        int mazeWorldHeight = key.mazeHeight * key.cellSize;

        // Mazes tile the world by index: with 48-block mazes, index 1 covers 48 to 95 and index -1
        // covers -48 to -1.
        int worldMinX = mazeIndexX * mazeWorldWidth;
        int worldMinZ = mazeIndexZ * mazeWorldHeight;

        int worldMaxX = worldMinX + mazeWorldWidth - 1;
        int worldMaxZ = worldMinZ + mazeWorldHeight - 1;

        LogicalBounds bounds = new LogicalBounds(
                worldMinX,
                worldMinZ,
                worldMaxX,
                worldMaxZ
        );

        List<MazeGenerator> list =
                generators.computeIfAbsent(key, k -> new ArrayList<>());

        // On a hit the algorithm argument is ignored and the cached generator keeps the one it was
        // built with.
        for (MazeGenerator gen : list) {
            if (gen.getBounds().equals(bounds)) {
                return gen;
            }
        }

        MazeGenerator created = new MazeGenerator(
                key,
                algorithm,
                bounds,
                this.baseSeed
        );

        // Generated before it is stored, so every generator this method returns is already in the
        // FULLY_GENERATED state.
        created.generate();
        list.add(created);
        return created;
    }
}

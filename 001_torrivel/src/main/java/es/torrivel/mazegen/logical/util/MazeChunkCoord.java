/*
 * Immutable record holding an integer X and Z pair, with record equality.
 */
package es.torrivel.mazegen.logical.util;

public record MazeChunkCoord(
        int chunkX,
        int chunkZ
) {}

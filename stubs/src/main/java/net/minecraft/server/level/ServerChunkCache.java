// Stand-in for Minecraft's ServerChunkCache: the level's chunk generator and its noises.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;

public class ServerChunkCache {
    private final ChunkGenerator generator;
    /**
     * It is built with no seed or settings, unlike the game's.
     */
    private final RandomState randomState = new RandomState();

    public ServerChunkCache(ChunkGenerator generator) {
        this.generator = generator;
    }

    public ChunkGenerator getGenerator() {
        return generator;
    }

    public RandomState randomState() {
        return randomState;
    }
}

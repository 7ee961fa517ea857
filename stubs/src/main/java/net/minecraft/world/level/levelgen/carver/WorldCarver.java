// Stand-in for Minecraft's WorldCarver: carves a chunk when its configuration picks it.
package net.minecraft.world.level.levelgen.carver;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.CarvingMask;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Aquifer;

import java.util.function.Function;

/**
 * Carver base with only the start test and the carve step; Minecraft's class also has shared
 * carving helpers.
 */
public abstract class WorldCarver<C extends CarverConfiguration> {
    private final Codec<C> configCodec;

    public WorldCarver(Codec<C> configCodec) {
        this.configCodec = configCodec;
    }

    public abstract boolean carve(CarvingContext context, C config, ChunkAccess chunk, Function<BlockPos, Holder<Biome>> biomeGetter,
                                  RandomSource random, Aquifer aquifer, ChunkPos chunkPos, CarvingMask carvingMask);

    public abstract boolean isStartChunk(C config, RandomSource random);
}

/*
 * Supplies biomes for a dimension by sampling the multi-noise climate and looking the result up in
 * a climate-to-biome parameter list. Every quart column in a chunk is snapped to one sample point,
 * so biomes change only at chunk borders horizontally. The list is read from data through CODEC,
 * and the same list feeds both the set of possible biomes and every lookup. Height is passed
 * through unsnapped, so biomes can still vary with Y.
 */
package es.torrivel.relativedimensions.worldgen.biomes;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;

import org.jetbrains.annotations.NotNull;

public class BackroomsBiomeSource extends BiomeSource {
    private static final int QUARTS_PER_CHUNK = 4; // 1 quart = 4 blocks
    // Multi-noise parameter list (climate → biome)
    private final Climate.ParameterList<Holder<Biome>> parameters;

    // Codec for the biome parameter list
    public static final MapCodec<Climate.ParameterList<Holder<Biome>>> DIRECT_CODEC =
            Climate.ParameterList.codec(Biome.CODEC.fieldOf("biome"))
                    .fieldOf("biomes");

    public static final MapCodec<BackroomsBiomeSource> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    DIRECT_CODEC.forGetter(source -> source.parameters)
            ).apply(instance, BackroomsBiomeSource::new));

    public BackroomsBiomeSource(Climate.ParameterList<Holder<Biome>> parameters) {
        this.parameters = parameters;
    }

    @Override
    protected @NotNull Stream<Holder<Biome>> collectPossibleBiomes() {
        // Every biome in the parameter list is reported as possible.
        return this.parameters.values().stream().map(Pair::getSecond);
    }
@Override
public @NotNull Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
    // Align to 16x16 chunk boundaries
    int chunkX = Math.floorDiv(quartX, QUARTS_PER_CHUNK);
    int chunkZ = Math.floorDiv(quartZ, QUARTS_PER_CHUNK);

    // Convert chunk coords back to a single quart coord within that chunk
    int worldX = (chunkX >= 0 ? chunkX * QUARTS_PER_CHUNK : (chunkX + 1) * QUARTS_PER_CHUNK - 1);
    int worldZ = (chunkZ >= 0 ? chunkZ * QUARTS_PER_CHUNK : (chunkZ + 1) * QUARTS_PER_CHUNK - 1);

    // Sample climate at the snapped position so the whole chunk shares one biome
    Climate.TargetPoint target = sampler.sample(worldX, quartY, worldZ);
    // findValue returns the entry whose climate parameters best match the sampled target.
    return this.parameters.findValue(target);
}
    @Override
    protected @NotNull MapCodec<? extends BiomeSource> codec() {
        return CODEC;
    }

    public Climate.ParameterList<Holder<Biome>> parameters() {
        return this.parameters;
    }
}

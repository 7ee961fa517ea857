// Stand-in for Minecraft's MultiNoiseBiomeSource: the biome whose parameter point is nearest the sampled climate.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Holder;

import java.util.stream.Stream;

public class MultiNoiseBiomeSource extends BiomeSource {
    /**
     * Only an inline list of biomes decodes here, while Minecraft's codec also accepts a preset
     * reference in place of the list.
     */
    public static final MapCodec<MultiNoiseBiomeSource> CODEC = Climate.ParameterList.codec(Biome.CODEC.fieldOf("biome"))
            .fieldOf("biomes").xmap(MultiNoiseBiomeSource::createFromList, source -> source.parameters);

    private final Climate.ParameterList<Holder<Biome>> parameters;

    private MultiNoiseBiomeSource(Climate.ParameterList<Holder<Biome>> parameters) {
        this.parameters = parameters;
    }

    public static MultiNoiseBiomeSource createFromList(Climate.ParameterList<Holder<Biome>> parameters) {
        return new MultiNoiseBiomeSource(parameters);
    }

    @Override
    protected MapCodec<? extends BiomeSource> codec() {
        return CODEC;
    }

    @Override
    protected Stream<Holder<Biome>> collectPossibleBiomes() {
        return parameters.values().stream().map(Pair::getSecond);
    }

    @Override
    public Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler) {
        return parameters.findValue(sampler.sample(x, y, z));
    }
}

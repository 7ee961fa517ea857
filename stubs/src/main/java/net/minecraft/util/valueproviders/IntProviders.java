// Stand-in for Minecraft's IntProviders: the int provider codec, a plain number for a constant, else a uniform range.
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class IntProviders {
    private static final Codec<UniformInt> UNIFORM = Codec.STRING.dispatch(provider -> "minecraft:uniform",
            type -> RecordCodecBuilder.<UniformInt>mapCodec(instance -> instance.group(
                    Codec.INT.fieldOf("min_inclusive").forGetter(UniformInt::minInclusive),
                    Codec.INT.fieldOf("max_inclusive").forGetter(UniformInt::maxInclusive)
            ).apply(instance, UniformInt::of)));

    /**
     * Knows only constants and uniform ranges, writing any other provider as its minimum;
     * Minecraft has more types and rejects a uniform max below min.
     */
    public static final Codec<IntProvider> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, IntProvider input) {
            return input instanceof UniformInt uniform ? UNIFORM.encodeStart(ops, uniform)
                    : Codec.INT.encodeStart(ops, input.minInclusive());
        }

        @Override
        public <T> DataResult<IntProvider> parse(DynamicOps<T> ops, T input) {
            DataResult<Number> constant = ops.getNumberValue(input);
            return constant.isSuccess() ? DataResult.success(ConstantInt.of(constant.getOrThrow().intValue()))
                    : UNIFORM.parse(ops, input).map(uniform -> uniform);
        }
    };

    private IntProviders() {
    }
}

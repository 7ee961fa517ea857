// Stand-in for Minecraft's DensityFunctions: the functions the mod builds, kept as data, with their codec.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * A constant here is always written as an object with a type and an argument, while Minecraft's
 * codec also reads and writes a bare number as a constant.
 */
public final class DensityFunctions {
    /** Written as {"type": ..., fields}; the field codecs are made when used, as they read DensityFunction's own. */
    public static final Codec<DensityFunction> DIRECT_CODEC = Codec.STRING.dispatch(DensityFunctions::type, DensityFunctions::codec);

    private DensityFunctions() {
    }

    public static DensityFunction constant(double value) {
        return new Constant(value);
    }

    public static DensityFunction add(DensityFunction argument1, DensityFunction argument2) {
        return new Add(argument1, argument2);
    }

    public static DensityFunction noise(Holder<NormalNoise.NoiseParameters> noise, double xzScale, double yScale) {
        return new Noise(noise, xzScale, yScale);
    }

    private static String type(DensityFunction function) {
        if (function instanceof Constant) {
            return "minecraft:constant";
        } else if (function instanceof Add) {
            return "minecraft:add";
        } else if (function instanceof Noise) {
            return "minecraft:noise";
        } else if (function instanceof Mapped mapped) {
            return "minecraft:" + mapped.type().name().toLowerCase();
        }
        throw new IllegalArgumentException("No type for " + function);
    }

    private static MapCodec<? extends DensityFunction> codec(String type) {
        Codec<DensityFunction> functionCodec = DensityFunction.HOLDER_HELPER_CODEC;
        return switch (type) {
            case "minecraft:constant" -> Codec.DOUBLE.fieldOf("argument").xmap(Constant::new, Constant::value);
            case "minecraft:add" -> RecordCodecBuilder.<Add>mapCodec(instance -> instance.group(
                    functionCodec.fieldOf("argument1").forGetter(Add::argument1),
                    functionCodec.fieldOf("argument2").forGetter(Add::argument2)).apply(instance, Add::new));
            case "minecraft:noise" -> RecordCodecBuilder.<Noise>mapCodec(instance -> instance.group(
                    NormalNoise.NoiseParameters.CODEC.fieldOf("noise").forGetter(Noise::noise),
                    Codec.DOUBLE.fieldOf("xz_scale").forGetter(Noise::xzScale),
                    Codec.DOUBLE.fieldOf("y_scale").forGetter(Noise::yScale)).apply(instance, Noise::new));
            case "minecraft:abs" -> functionCodec.fieldOf("argument").xmap(input -> Mapped.create(Mapped.Type.ABS, input), Mapped::input);
            // Throws for any type but these four, where Minecraft's registry-dispatched codec
            // returns a decode error instead.
            default -> throw new IllegalArgumentException("Unknown density function type: " + type);
        };
    }

    public record HolderHolder(Holder<DensityFunction> function) implements DensityFunction {
    }

    record Constant(double value) implements DensityFunction {
    }

    record Add(DensityFunction argument1, DensityFunction argument2) implements DensityFunction {
    }

    record Noise(Holder<NormalNoise.NoiseParameters> noise, double xzScale, double yScale) implements DensityFunction {
    }

    public record Mapped(Type type, DensityFunction input) implements DensityFunction {
        public static Mapped create(Type type, DensityFunction input) {
            return new Mapped(type, input);
        }

        public enum Type {
            ABS
        }
    }
}

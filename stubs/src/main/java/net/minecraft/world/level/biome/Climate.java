// Stand-in for Minecraft's Climate: parameter points of biomes, the climate sampled at a position, and the search for
// the nearest point. Values are quantized to ten-thousandths, as in the game.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

public final class Climate {
    private Climate() {
    }

    public static long quantizeCoord(float value) {
        return (long) (value * 10000.0f);
    }

    public static float unquantizeCoord(long value) {
        return value / 10000.0f;
    }

    public static ParameterPoint parameters(Parameter temperature, Parameter humidity, Parameter continentalness,
                                            Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, quantizeCoord(offset));
    }

    public static TargetPoint target(float temperature, float humidity, float continentalness, float erosion,
                                     float depth, float weirdness) {
        return new TargetPoint(quantizeCoord(temperature), quantizeCoord(humidity), quantizeCoord(continentalness),
                quantizeCoord(erosion), quantizeCoord(depth), quantizeCoord(weirdness));
    }

    /** The climate at a position, in quart coordinates. */
    @FunctionalInterface
    public interface Sampler {
        /**
         * Here any function from a quart position to a target point is a sampler, while
         * Minecraft's Sampler is a record of density functions together with the spawn target
         * points.
         */
        TargetPoint sample(int x, int y, int z);
    }

    public record TargetPoint(long temperature, long humidity, long continentalness, long erosion, long depth,
                              long weirdness) {
    }

    public record Parameter(long min, long max) {
        /** A single value, or [min, max]. */
        public static final Codec<Parameter> CODEC = new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Parameter input) {
                return input.min == input.max ? DataResult.success(ops.createNumeric(unquantizeCoord(input.min)))
                        : Codec.FLOAT.listOf().encodeStart(ops, List.of(unquantizeCoord(input.min), unquantizeCoord(input.max)));
            }

            @Override
            public <T> DataResult<Parameter> parse(DynamicOps<T> ops, T input) {
                DataResult<Number> point = ops.getNumberValue(input);
                if (point.isSuccess()) {
                    return DataResult.success(point(point.getOrThrow().floatValue()));
                }
                return Codec.FLOAT.listOf().parse(ops, input).flatMap(range -> range.size() == 2
                        ? DataResult.success(span(range.get(0), range.get(1)))
                        : DataResult.error(() -> "A parameter is a value or [min, max]: " + input));
            }
        };

        public static Parameter point(float value) {
            return span(value, value);
        }

        public static Parameter span(float min, float max) {
            if (min > max) {
                throw new IllegalArgumentException("min > max: " + min + " " + max);
            }
            return new Parameter(quantizeCoord(min), quantizeCoord(max));
        }

        /** How far the value lies outside the range; 0 inside it. */
        public long distance(long value) {
            long above = value - max;
            long below = min - value;
            return above > 0 ? above : Math.max(below, 0);
        }
    }

    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion,
                                 Parameter depth, Parameter weirdness, long offset) {
        public static final Codec<ParameterPoint> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Parameter.CODEC.fieldOf("temperature").forGetter(ParameterPoint::temperature),
                Parameter.CODEC.fieldOf("humidity").forGetter(ParameterPoint::humidity),
                Parameter.CODEC.fieldOf("continentalness").forGetter(ParameterPoint::continentalness),
                Parameter.CODEC.fieldOf("erosion").forGetter(ParameterPoint::erosion),
                Parameter.CODEC.fieldOf("depth").forGetter(ParameterPoint::depth),
                Parameter.CODEC.fieldOf("weirdness").forGetter(ParameterPoint::weirdness),
                Codec.FLOAT.fieldOf("offset").forGetter(point -> unquantizeCoord(point.offset()))
        ).apply(instance, (t, h, c, e, d, w, o) -> new ParameterPoint(t, h, c, e, d, w, quantizeCoord(o))));

        /** The squared distance to the target; the offset counts as a seventh distance. */
        public long fitness(TargetPoint target) {
            return square(temperature.distance(target.temperature())) + square(humidity.distance(target.humidity()))
                    + square(continentalness.distance(target.continentalness())) + square(erosion.distance(target.erosion()))
                    + square(depth.distance(target.depth())) + square(weirdness.distance(target.weirdness()))
                    + square(offset);
        }

        private static long square(long value) {
            return value * value;
        }
    }

    public static class ParameterList<T> {
        private final List<Pair<ParameterPoint, T>> values;

        public ParameterList(List<Pair<ParameterPoint, T>> values) {
            if (values.isEmpty()) {
                throw new IllegalArgumentException("Need at least one value");
            }
            this.values = List.copyOf(values);
        }

        public static <T> Codec<ParameterList<T>> codec(MapCodec<T> valueCodec) {
            Codec<Pair<ParameterPoint, T>> entry = RecordCodecBuilder.create(instance -> instance.group(
                    ParameterPoint.CODEC.fieldOf("parameters").forGetter(Pair::getFirst),
                    valueCodec.forGetter(Pair::getSecond)
            ).apply(instance, Pair::of));
            return entry.listOf().xmap(ParameterList::new, ParameterList::values);
        }

        public List<Pair<ParameterPoint, T>> values() {
            return values;
        }

        /** The value of the nearest point; the first listed wins a tie. */
        public T findValue(TargetPoint target) {
            // This scans every point in list order, while Minecraft searches a tree index over the
            // points, so when two points are equally near, the one chosen may differ from
            // Minecraft's.
            Pair<ParameterPoint, T> best = values.get(0);
            long bestFitness = best.getFirst().fitness(target);
            for (Pair<ParameterPoint, T> value : values) {
                long fitness = value.getFirst().fitness(target);
                if (fitness < bestFitness) {
                    best = value;
                    bestFitness = fitness;
                }
            }
            return best.getSecond();
        }
    }
}

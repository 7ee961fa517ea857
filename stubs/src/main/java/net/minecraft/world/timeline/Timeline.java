// Stand-in for Minecraft's Timeline: attribute values over the period of a world clock, as keyframes.
package net.minecraft.world.timeline;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.world.attribute.EnvironmentAttribute;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.clock.WorldClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

public final class Timeline {
    /** Each track: {"keyframes": [{"ticks": t, "value": v}]}, the value through its attribute's codec. */
    private static final Codec<Map<EnvironmentAttribute<?>, TreeMap<Integer, Object>>> TRACKS = new Codec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<EnvironmentAttribute<?>, TreeMap<Integer, Object>> input) {
            Map<String, T> tracks = new LinkedHashMap<>();
            for (var track : input.entrySet()) {
                List<T> keyframes = new ArrayList<>();
                for (var keyframe : track.getValue().entrySet()) {
                    DataResult<T> value = ((Codec<Object>) track.getKey().valueCodec()).encodeStart(ops, keyframe.getValue());
                    if (value.isError()) {
                        return value;
                    }
                    keyframes.add(ops.createMap(Map.of("ticks", ops.createNumeric(keyframe.getKey()), "value", value.getOrThrow())));
                }
                tracks.put(track.getKey().id().toString(), ops.createMap(Map.of("keyframes", ops.createList(keyframes))));
            }
            return DataResult.success(ops.createMap(tracks));
        }

        @Override
        public <T> DataResult<Map<EnvironmentAttribute<?>, TreeMap<Integer, Object>>> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(tracks -> {
                Map<EnvironmentAttribute<?>, TreeMap<Integer, Object>> out = new LinkedHashMap<>();
                for (var track : tracks.entrySet()) {
                    DataResult<EnvironmentAttribute<?>> attribute = EnvironmentAttributes.CODEC.parse(ops, ops.createString(track.getKey()));
                    DataResult<List<T>> keyframes = ops.getMap(track.getValue()).flatMap(map -> ops.getList(map.get("keyframes")));
                    if (attribute.isError() || keyframes.isError()) {
                        return DataResult.error(() -> "Bad track " + track.getKey());
                    }
                    TreeMap<Integer, Object> values = new TreeMap<>();
                    // A keyframe that is not a map, lacks its ticks or holds a bad value throws
                    // from getOrThrow here, where Minecraft's codec returns an error result; only
                    // a bad attribute id or a missing keyframes list becomes an error result.
                    for (T keyframe : keyframes.getOrThrow()) {
                        Map<String, T> map = ops.getMap(keyframe).getOrThrow();
                        values.put(ops.getNumberValue(map.get("ticks")).getOrThrow().intValue(),
                                attribute.getOrThrow().valueCodec().parse(ops, map.get("value")).getOrThrow());
                    }
                    out.put(attribute.getOrThrow(), values);
                }
                return DataResult.success(out);
            });
        }
    };
    public static final Codec<Timeline> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            RegistryFileCodec.create(Registries.WORLD_CLOCK, null).fieldOf("clock").forGetter(Timeline::clock),
            Codec.INT.fieldOf("period_ticks").forGetter(Timeline::periodTicks),
            TRACKS.fieldOf("tracks").forGetter(timeline -> timeline.tracks)
    ).apply(instance, Timeline::new));

    private final Holder<WorldClock> clock;
    private final int periodTicks;
    private final Map<EnvironmentAttribute<?>, TreeMap<Integer, Object>> tracks;

    private Timeline(Holder<WorldClock> clock, int periodTicks, Map<EnvironmentAttribute<?>, TreeMap<Integer, Object>> tracks) {
        this.clock = clock;
        this.periodTicks = periodTicks;
        this.tracks = tracks;
    }

    public static Builder builder(Holder<WorldClock> clock) {
        return new Builder(clock);
    }

    public Holder<WorldClock> clock() {
        return clock;
    }

    public int periodTicks() {
        return periodTicks;
    }

    /** The keyframes of the attribute's track, by tick; null when it has none. */
    @SuppressWarnings("unchecked")
    public <V> Map<Integer, V> keyframes(EnvironmentAttribute<V> attribute) {
        return (Map<Integer, V>) tracks.get(attribute);
    }

    public static final class Builder {
        private final Holder<WorldClock> clock;
        private int periodTicks;
        private final Map<EnvironmentAttribute<?>, TreeMap<Integer, Object>> tracks = new LinkedHashMap<>();

        private Builder(Holder<WorldClock> clock) {
            this.clock = clock;
        }

        public Builder setPeriodTicks(int periodTicks) {
            this.periodTicks = periodTicks;
            return this;
        }

        public <V> Builder addTrack(EnvironmentAttribute<V> attribute, Consumer<TrackBuilder<V>> track) {
            TreeMap<Integer, Object> keyframes = new TreeMap<>();
            track.accept((tick, value) -> keyframes.put(tick, value));
            tracks.put(attribute, keyframes);
            return this;
        }

        public Timeline build() {
            return new Timeline(clock, periodTicks, tracks);
        }
    }

    @FunctionalInterface
    public interface TrackBuilder<V> {
        void addKeyframe(int tick, V value);
    }
}

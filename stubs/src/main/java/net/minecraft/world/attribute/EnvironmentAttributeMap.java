// Stand-in for Minecraft's EnvironmentAttributeMap: attribute values, as set; written as a map from attribute id to
// the value.
package net.minecraft.world.attribute;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EnvironmentAttributeMap {
    public static final EnvironmentAttributeMap EMPTY = builder().build();
    public static final Codec<EnvironmentAttributeMap> CODEC = new Codec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, EnvironmentAttributeMap input) {
            Map<String, T> out = new LinkedHashMap<>();
            for (Map.Entry<EnvironmentAttribute<?>, Object> entry : input.values.entrySet()) {
                DataResult<T> value = ((Codec<Object>) entry.getKey().valueCodec()).encodeStart(ops, entry.getValue());
                if (value.isError()) {
                    return value;
                }
                out.put(entry.getKey().id().toString(), value.getOrThrow());
            }
            return DataResult.success(ops.createMap(out));
        }

        @Override
        public <T> DataResult<EnvironmentAttributeMap> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> {
                Map<EnvironmentAttribute<?>, Object> values = new LinkedHashMap<>();
                for (Map.Entry<String, T> entry : map.entrySet()) {
                    DataResult<EnvironmentAttribute<?>> attribute = EnvironmentAttributes.CODEC.parse(ops, ops.createString(entry.getKey()));
                    DataResult<?> value = attribute.flatMap(a -> a.valueCodec().parse(ops, entry.getValue()).map(v -> (Object) v));
                    if (value.isError()) {
                        String message = value.error().get().message();
                        return DataResult.error(() -> message);
                    }
                    values.put(attribute.getOrThrow(), value.getOrThrow());
                }
                return DataResult.success(new EnvironmentAttributeMap(values));
            });
        }
    };

    private final Map<EnvironmentAttribute<?>, Object> values;

    private EnvironmentAttributeMap(Map<EnvironmentAttribute<?>, Object> values) {
        this.values = new LinkedHashMap<>(values);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Null when the attribute is not set. */
    @SuppressWarnings("unchecked")
    public <V> V get(EnvironmentAttribute<V> attribute) {
        return (V) values.get(attribute);
    }

    public static class Builder {
        private final Map<EnvironmentAttribute<?>, Object> values = new LinkedHashMap<>();

        public <V> Builder set(EnvironmentAttribute<V> attribute, V value) {
            values.put(attribute, value);
            return this;
        }

        public EnvironmentAttributeMap build() {
            return new EnvironmentAttributeMap(values);
        }
    }
}

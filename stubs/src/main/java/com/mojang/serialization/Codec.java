// Stand-in for DataFixerUpper's Codec: encodes a value into a DynamicOps form and decodes it back.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    /** Decodes the whole input; nothing remains, so the second value is always the ops' empty value. */
    default <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
        return parse(ops, input).map(a -> Pair.of(a, ops.empty()));
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                if (value == null) {
                    return DataResult.error(() -> "No key " + name + " in " + input.keySet());
                }
                return self.parse(ops, value);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> prefix) {
                return self.encodeStart(ops, value).map(t -> {
                    prefix.put(name, t);
                    return prefix;
                });
            }
        };
    }

    /** A missing field decodes as empty; a present one must decode. An empty value is not written. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                return value == null ? DataResult.success(Optional.empty()) : self.parse(ops, value).map(Optional::of);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(Optional<A> value, DynamicOps<T> ops, Map<String, T> prefix) {
                if (value.isEmpty()) {
                    return DataResult.success(prefix);
                }
                return self.encodeStart(ops, value.get()).map(t -> {
                    prefix.put(name, t);
                    return prefix;
                });
            }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) {
                List<T> out = new ArrayList<>();
                for (A a : input) {
                    DataResult<T> r = self.encodeStart(ops, a);
                    if (r.isError()) {
                        return r;
                    }
                    out.add(r.getOrThrow());
                }
                return DataResult.success(ops.createList(out));
            }

            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getList(input).flatMap(elements -> {
                    List<A> out = new ArrayList<>();
                    for (T element : elements) {
                        DataResult<A> r = self.parse(ops, element);
                        if (r.isError()) {
                            return DataResult.error(() -> r.error().get().message());
                        }
                        out.add(r.getOrThrow());
                    }
                    return DataResult.success(List.copyOf(out));
                });
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
                return self.encodeStart(ops, from.apply(input));
            }

            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).map(to);
            }
        };
    }

    /**
     * Writes the type under "type" beside the fields of the type's own map codec, and reads it back
     * the same way.
     */
    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return dispatch("type", type, codec);
    }

    /** The same, with the type written under the given key. */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, E input) {
                A key = type.apply(input);
                MapCodec<E> valueCodec = (MapCodec<E>) codec.apply(key);
                return self.encodeStart(ops, key).flatMap(encodedKey -> {
                    Map<String, T> map = new LinkedHashMap<>();
                    map.put(typeKey, encodedKey);
                    return valueCodec.encode(input, ops, map).map(ops::createMap);
                });
            }

            @Override
            public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> {
                    T encodedKey = map.get(typeKey);
                    if (encodedKey == null) {
                        return DataResult.error(() -> "Input does not contain a key [" + typeKey + "]: " + input);
                    }
                    return self.parse(ops, encodedKey).flatMap(key -> {
                        Map<String, T> rest = new LinkedHashMap<>(map);
                        rest.remove(typeKey);
                        return codec.apply(key).decode(ops, rest).map(e -> (E) e);
                    });
                });
            }
        };
    }

    /** A map whose keys are written as strings through the key codec. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> input) {
                Map<String, T> out = new LinkedHashMap<>();
                for (Map.Entry<K, V> entry : input.entrySet()) {
                    DataResult<String> key = keyCodec.encodeStart(ops, entry.getKey()).flatMap(ops::getStringValue);
                    DataResult<T> value = elementCodec.encodeStart(ops, entry.getValue());
                    if (key.isError() || value.isError()) {
                        String message = key.isError() ? key.error().get().message() : value.error().get().message();
                        return DataResult.error(() -> message);
                    }
                    out.put(key.getOrThrow(), value.getOrThrow());
                }
                return DataResult.success(ops.createMap(out));
            }

            @Override
            public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> {
                    Map<K, V> out = new LinkedHashMap<>();
                    for (Map.Entry<String, T> entry : map.entrySet()) {
                        DataResult<K> key = keyCodec.parse(ops, ops.createString(entry.getKey()));
                        DataResult<V> value = elementCodec.parse(ops, entry.getValue());
                        if (key.isError() || value.isError()) {
                            String message = key.isError() ? key.error().get().message() : value.error().get().message();
                            return DataResult.error(() -> message);
                        }
                        out.put(key.getOrThrow(), value.getOrThrow());
                    }
                    // This stub returns a mutable LinkedHashMap, while DataFixerUpper builds an
                    // immutable map. Code that changes a decoded map therefore works only with
                    // this stub.
                    return DataResult.success(out);
                });
            }
        };
    }

    static Codec<Integer> intRange(int min, int max) {
        return INT.validate(value -> value >= min && value <= max
                ? DataResult.success(value)
                : DataResult.error(() -> "Value " + value + " outside of range [" + min + ":" + max + "]"));
    }

    default Codec<A> validate(Function<A, DataResult<A>> check) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                return check.apply(input).flatMap(a -> self.encodeStart(ops, a));
            }

            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(check);
            }
        };
    }

    Codec<Integer> INT = PrimitiveCodec.numeric(Number::intValue);
    Codec<Float> FLOAT = PrimitiveCodec.numeric(Number::floatValue);
    Codec<Double> DOUBLE = PrimitiveCodec.numeric(Number::doubleValue);
    Codec<Long> LONG = PrimitiveCodec.numeric(Number::longValue);
    Codec<Boolean> BOOL = new PrimitiveCodec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean input) {
            return DataResult.success(ops.createBoolean(input));
        }

        @Override
        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input);
        }
    };
    Codec<String> STRING = new PrimitiveCodec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String input) {
            return DataResult.success(ops.createString(input));
        }

        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };
}

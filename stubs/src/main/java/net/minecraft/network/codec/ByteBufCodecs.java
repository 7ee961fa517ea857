// Stand-in for Minecraft's ByteBufCodecs: stream codecs of plain values.
package net.minecraft.network.codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import java.util.Map;
import java.util.Optional;
import java.util.function.IntFunction;

public final class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Integer> INT = new StreamCodec<>() {
        @Override
        public Integer decode(FriendlyByteBuf buffer) {
            return buffer.readInt();
        }

        @Override
        public void encode(FriendlyByteBuf buffer, Integer value) {
            buffer.writeInt(value);
        }
    };
    public static final StreamCodec<FriendlyByteBuf, Float> FLOAT = new StreamCodec<>() {
        @Override
        public Float decode(FriendlyByteBuf buffer) {
            return buffer.readFloat();
        }

        @Override
        public void encode(FriendlyByteBuf buffer, Float value) {
            buffer.writeFloat(value);
        }
    };
    /**
     * Uses writeUtf's four-byte length, unlike the game's VarInt length with a size limit.
     */
    public static final StreamCodec<FriendlyByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        @Override
        public String decode(FriendlyByteBuf buffer) {
            return buffer.readUtf();
        }

        @Override
        public void encode(FriendlyByteBuf buffer, String value) {
            buffer.writeUtf(value);
        }
    };

    private ByteBufCodecs() {
    }

    /** Entries travel by id. */
    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> registry(ResourceKey<? extends Registry<T>> key) {
        // Entries travel as their identifier string, looked up in the built-in registries, unlike
        // the game, which sends a VarInt numeric id from the buffer's registry access.
        return new StreamCodec<>() {
            private Registry<T> registry() {
                return BuiltInRegistries.<T>get(key).orElseThrow();
            }

            @Override
            public T decode(RegistryFriendlyByteBuf buffer) {
                return registry().getValue(Identifier.parse(buffer.readUtf()));
            }

            @Override
            public void encode(RegistryFriendlyByteBuf buffer, T value) {
                buffer.writeUtf(registry().getKey(value).toString());
            }
        };
    }

    public static <B extends FriendlyByteBuf, V> StreamCodec<B, Optional<V>> optional(StreamCodec<? super B, V> codec) {
        return new StreamCodec<>() {
            @Override
            public Optional<V> decode(B buffer) {
                return buffer.readBoolean() ? Optional.of(codec.decode(buffer)) : Optional.empty();
            }

            @Override
            public void encode(B buffer, Optional<V> value) {
                buffer.writeBoolean(value.isPresent());
                value.ifPresent(v -> codec.encode(buffer, v));
            }
        };
    }

    public static <B extends FriendlyByteBuf, K, V, M extends Map<K, V>> StreamCodec<B, M> map(
            IntFunction<? extends M> factory, StreamCodec<? super B, K> keyCodec, StreamCodec<? super B, V> valueCodec) {
        return new StreamCodec<>() {
            @Override
            public M decode(B buffer) {
                int size = buffer.readInt();
                M map = factory.apply(size);
                for (int i = 0; i < size; i++) {
                    K key = keyCodec.decode(buffer);
                    map.put(key, valueCodec.decode(buffer));
                }
                return map;
            }

            @Override
            public void encode(B buffer, M value) {
                // The size is a fixed four-byte int with no maximum, unlike the game's VarInt
                // count.
                buffer.writeInt(value.size());
                value.forEach((k, v) -> {
                    keyCodec.encode(buffer, k);
                    valueCodec.encode(buffer, v);
                });
            }
        };
    }
}

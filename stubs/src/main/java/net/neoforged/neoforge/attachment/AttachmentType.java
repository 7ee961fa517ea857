// Stand-in for NeoForge's AttachmentType: a typed piece of data attached to an entity, with its default and save codec.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

public class AttachmentType<T> {
    private final Supplier<T> defaultValue;
    private final MapCodec<T> serializer;

    private AttachmentType(Supplier<T> defaultValue, MapCodec<T> serializer) {
        this.defaultValue = defaultValue;
        this.serializer = serializer;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(defaultValue);
    }

    public T createDefault() {
        return defaultValue.get();
    }

    /** Null when the data is not saved. */
    public MapCodec<T> serializer() {
        return serializer;
    }

    public static class Builder<T> {
        private final Supplier<T> defaultValue;
        private MapCodec<T> serializer;

        private Builder(Supplier<T> defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Builder<T> serialize(MapCodec<T> serializer) {
            this.serializer = serializer;
            return this;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(defaultValue, serializer);
        }
    }
}

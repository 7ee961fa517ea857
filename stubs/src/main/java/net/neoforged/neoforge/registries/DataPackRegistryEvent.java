// Stand-in for NeoForge's DataPackRegistryEvent: where mods add registries that data packs fill.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DataPackRegistryEvent extends Event implements IModBusEvent {
    private static final Map<ResourceKey<? extends Registry<?>>, Codec<?>> CODECS = new LinkedHashMap<>();

    /** Every registry the mods added this way, with the codec of its entries. */
    public static Map<ResourceKey<? extends Registry<?>>, Codec<?>> getDataPackRegistries() {
        return Collections.unmodifiableMap(CODECS);
    }

    public static class NewRegistry extends DataPackRegistryEvent {
        public <T> void dataPackRegistry(ResourceKey<Registry<T>> key, Codec<T> codec) {
            CODECS.put(key, codec);
        }

        public <T> void dataPackRegistry(ResourceKey<Registry<T>> key, Codec<T> codec, Codec<T> networkCodec) {
            dataPackRegistry(key, codec);
        }
    }
}

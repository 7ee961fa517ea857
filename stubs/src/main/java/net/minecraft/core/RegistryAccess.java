// Stand-in for Minecraft's RegistryAccess: the registries a server or data run can read.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public interface RegistryAccess extends HolderLookup.Provider {
    @Override
    <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key);

    @Override
    default <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key.identifier()));
    }

    interface Frozen extends RegistryAccess {
    }

    /** A fixed set of registries. */
    static Frozen of(List<? extends Registry<?>> registries) {
        Map<ResourceKey<?>, Registry<?>> byKey = new LinkedHashMap<>();
        registries.forEach(r -> byKey.put(r.key(), r));
        return new Frozen() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key) {
                return Optional.ofNullable((Registry<E>) byKey.get(key));
            }

            @Override
            public Stream<ResourceKey<? extends Registry<?>>> listRegistryKeys() {
                return byKey.values().stream().map(r -> (ResourceKey<? extends Registry<?>>) r.key());
            }
        };
    }
}

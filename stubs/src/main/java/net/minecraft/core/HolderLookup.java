// Stand-in for Minecraft's HolderLookup: a HolderGetter that can also list what it holds.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

public interface HolderLookup<T> extends HolderGetter<T> {
    Stream<Holder.Reference<T>> listElements();

    Stream<HolderSet.Named<T>> listTags();

    default Stream<ResourceKey<T>> listElementIds() {
        return listElements().map(Holder.Reference::key);
    }

    interface RegistryLookup<T> extends HolderLookup<T> {
        ResourceKey<? extends Registry<? extends T>> key();
    }

    interface Provider extends HolderGetter.Provider {
        Stream<ResourceKey<? extends Registry<?>>> listRegistryKeys();

        @Override
        <T> Optional<? extends RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key);

        @Override
        default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            return this.<T>lookup(key).orElseThrow(() -> new IllegalStateException("Registry " + key.identifier() + " not found"));
        }

        static Provider create(Stream<? extends RegistryLookup<?>> lookups) {
            // Kept as a list, so lookup() skips a second lookup for the same registry; the game
            // collects them into a map and throws on such a duplicate.
            List<? extends RegistryLookup<?>> all = lookups.toList();
            return new Provider() {
                @Override
                public Stream<ResourceKey<? extends Registry<?>>> listRegistryKeys() {
                    return all.stream().map(l -> (ResourceKey<? extends Registry<?>>) l.key());
                }

                @Override
                @SuppressWarnings("unchecked")
                public <T> Optional<? extends RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                    return all.stream().filter(l -> l.key().equals(key)).map(l -> (RegistryLookup<T>) l).findFirst();
                }
            };
        }
    }
}

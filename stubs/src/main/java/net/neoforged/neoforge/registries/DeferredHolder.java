// Stand-in for NeoForge's DeferredHolder: a holder of a registry entry, bound once its registry event has run.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * This stub overrides neither equals nor hashCode, so two holders for one key are unequal, whereas
 * NeoForge compares holders by their key.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    private Optional<Holder.Reference<R>> delegate() {
        return BuiltInRegistries.<R>get(key.registryKey()).flatMap(r -> r.get(key.identifier()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) delegate().orElseThrow(() -> new IllegalStateException("Trying to access unbound value: " + key)).value();
    }

    @Override
    public R value() {
        return get();
    }

    @Override
    public boolean isBound() {
        return delegate().isPresent();
    }

    public Identifier getId() {
        return key.identifier();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }

    @Override
    public Stream<TagKey<R>> tags() {
        return delegate().map(Holder::tags).orElseGet(Stream::empty);
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + key + "}";
    }
}

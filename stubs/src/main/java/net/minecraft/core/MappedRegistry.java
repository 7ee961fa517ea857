// Stand-in for Minecraft's MappedRegistry: a registry kept in insertion order. Looking up a key not
// yet registered hands out an unbound holder that registering binds later, as registry bootstraps need.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import java.util.AbstractMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        Holder.Reference<T> holder = byId.get(entryKey.identifier());
        if (holder != null && holder.isBound()) {
            throw new IllegalStateException("Duplicate registration " + entryKey);
        }
        if (holder == null) {
            holder = new Holder.Reference<>(entryKey, value);
            byId.put(entryKey.identifier(), holder);
        } else {
            holder.bindValue(value);
        }
        // Overwrites any earlier entry for the same object, so getKey then gives the newer key;
        // the game throws on registering one value twice.
        byValue.put(value, holder);
        return holder;
    }

    /** The holder for the key, unbound until the key is registered. */
    public Holder.Reference<T> getOrCreateHolder(ResourceKey<T> entryKey) {
        return byId.computeIfAbsent(entryKey.identifier(), id -> new Holder.Reference<>(entryKey, null));
    }

    /** Holders handed out for keys that were never registered. */
    public Stream<Holder.Reference<T>> unbound() {
        return byId.values().stream().filter(h -> !h.isBound());
    }

    /**
     * Order is when each id first entered byId, so a key looked up through getOrCreateHolder
     * before it is registered sits where that lookup happened; the game orders entries by the
     * numeric id given at registration.
     */
    private Stream<Holder.Reference<T>> bound() {
        return byId.values().stream().filter(Holder.Reference::isBound);
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public Identifier getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().identifier();
    }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    @Override
    public T getValue(Identifier id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder != null && holder.isBound() ? holder.value() : null;
    }

    @Override
    public T getValue(ResourceKey<T> entryKey) {
        return getValue(entryKey.identifier());
    }

    @Override
    public Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(byId.get(id)).filter(Holder.Reference::isBound);
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
        return get(entryKey.identifier());
    }

    @Override
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag));
    }

    @Override
    public Set<Identifier> keySet() {
        // A fresh copy on each call, as is entrySet's; the game returns unmodifiable views that
        // track later registrations.
        return bound().map(h -> h.key().identifier()).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        return bound().map(h -> (Map.Entry<ResourceKey<T>, T>) new AbstractMap.SimpleImmutableEntry<>(h.key(), h.value()))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    @Override
    public boolean containsKey(Identifier id) {
        return get(id).isPresent();
    }

    @Override
    public Stream<T> stream() {
        return bound().map(Holder.Reference::value);
    }

    @Override
    public Iterator<T> iterator() {
        return stream().iterator();
    }

    @Override
    public Stream<Holder.Reference<T>> listElements() {
        return bound();
    }

    @Override
    public Stream<HolderSet.Named<T>> listTags() {
        return tags.values().stream();
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    @Override
    public void bindTag(TagKey<T> tag, List<Holder<T>> members) {
        tags.computeIfAbsent(tag, HolderSet.Named::new).bind(members);
        for (Holder<T> member : members) {
            if (member instanceof Holder.Reference<T> reference) {
                reference.bindTag(tag);
            }
        }
    }

    @Override
    public Codec<T> byNameCodec() {
        return holderByNameCodec().xmap(Holder::value, this::wrapAsHolder);
    }

    @Override
    public Codec<Holder<T>> holderByNameCodec() {
        MappedRegistry<T> self = this;
        return new Codec<>() {
            @Override
            public <O> DataResult<O> encodeStart(DynamicOps<O> ops, Holder<T> input) {
                return input.unwrapKey()
                        .map(k -> DataResult.success(ops.createString(k.identifier().toString())))
                        .orElseGet(() -> DataResult.error(() -> "Unregistered value in " + key.identifier() + ": " + input));
            }

            @Override
            public <O> DataResult<Holder<T>> parse(DynamicOps<O> ops, O input) {
                return ops.getStringValue(input).flatMap(s -> self.get(Identifier.parse(s))
                        .<DataResult<Holder<T>>>map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key.identifier() + ": " + s)));
            }
        };
    }

    @Override
    public String toString() {
        return "Registry[" + key.identifier() + "]";
    }
}

// Stand-in for Minecraft's RegistryFileCodec: a holder written as its registry id when the ops reach the
// registries, else inline through the element codec (null: ids only).
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;

import java.util.Optional;

public final class RegistryFileCodec<E> implements Codec<Holder<E>> {
    private final ResourceKey<? extends Registry<E>> registryKey;
    private final Codec<E> elementCodec;

    private RegistryFileCodec(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        this.registryKey = registryKey;
        this.elementCodec = elementCodec;
    }

    public static <E> RegistryFileCodec<E> create(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        return new RegistryFileCodec<>(registryKey, elementCodec);
    }

    @Override
    public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Holder<E> input) {
        Optional<ResourceKey<E>> key = input.unwrapKey();
        // Any RegistryOps leads to the id here, with no check that the holder belongs to the ops'
        // registries, unlike the game, which returns an error for a holder from another registry
        // set.
        if (ops instanceof RegistryOps<T> && key.isPresent()) {
            return Identifier.CODEC.encodeStart(ops, key.get().identifier());
        }
        return elementCodec == null ? DataResult.error(() -> "No inline form for " + registryKey.identifier())
                : elementCodec.encodeStart(ops, input.value());
    }

    @Override
    public <T> DataResult<Holder<E>> parse(DynamicOps<T> ops, T input) {
        DataResult<String> id = ops.getStringValue(input);
        if (ops instanceof RegistryOps<T> registryOps && id.isSuccess()) {
            Optional<HolderGetter<E>> getter = registryOps.getter(registryKey);
            if (getter.isEmpty()) {
                return DataResult.error(() -> "Registry does not exist: " + registryKey.identifier());
            }
            ResourceKey<E> key = ResourceKey.create(registryKey, Identifier.parse(id.getOrThrow()));
            return getter.get().get(key).<DataResult<Holder<E>>>map(DataResult::success)
                    .orElseGet(() -> DataResult.error(() -> "Failed to get element " + key.identifier()));
        }
        return elementCodec == null ? DataResult.error(() -> "Not a registry id of " + registryKey.identifier() + ": " + input)
                : elementCodec.parse(ops, input).map(Holder::direct);
    }
}

// Stand-in for Minecraft's RegistryCodecs: a holder set written as "#tag" or as a list of registry ids.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import java.util.List;

public final class RegistryCodecs {
    private RegistryCodecs() {
    }

    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey) {
        Codec<List<Holder<E>>> list = RegistryFileCodec.create(registryKey, null).listOf();
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, HolderSet<E> input) {
                return input.unwrapKey().map(tag -> DataResult.success(ops.createString("#" + tag.location())))
                        .orElseGet(() -> list.encodeStart(ops, input.contents()));
            }

            @Override
            public <T> DataResult<HolderSet<E>> parse(DynamicOps<T> ops, T input) {
                DataResult<String> tag = ops.getStringValue(input);
                if (tag.isSuccess() && tag.getOrThrow().startsWith("#") && ops instanceof RegistryOps<T> registryOps) {
                    TagKey<E> key = TagKey.create(registryKey, Identifier.parse(tag.getOrThrow().substring(1)));
                    return registryOps.getter(registryKey).flatMap(getter -> getter.get(key))
                            .<DataResult<HolderSet<E>>>map(DataResult::success)
                            .orElseGet(() -> DataResult.error(() -> "Missing tag " + key.location()));
                }
                // Only a list parses here; Minecraft's holder set codec also accepts a single id
                // that is not wrapped in a list.
                return list.parse(ops, input).map(HolderSet::direct);
            }
        };
    }
}

// Stand-in for Minecraft's Ingredient: the items a recipe slot accepts, listed or named by a tag.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class Ingredient implements Predicate<ItemStack> {
    /** "#namespace:tag", one item id, or a list of item ids. */
    public static final Codec<Ingredient> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Ingredient input) {
            if (input.values.unwrapKey().isPresent()) {
                return DataResult.success(ops.createString("#" + input.values.unwrapKey().get().location()));
            }
            List<T> ids = input.items().map(h -> ops.createString(BuiltInRegistries.ITEM.getKey(h.value()).toString())).toList();
            return DataResult.success(ids.size() == 1 ? ids.get(0) : ops.createList(ids));
        }

        @Override
        public <T> DataResult<Ingredient> parse(DynamicOps<T> ops, T input) {
            DataResult<String> single = ops.getStringValue(input);
            if (single.result().isPresent() && single.getOrThrow().startsWith("#")) {
                TagKey<Item> tag = TagKey.create(Registries.ITEM, Identifier.parse(single.getOrThrow().substring(1)));
                return BuiltInRegistries.ITEM.get(tag).map(set -> DataResult.success(new Ingredient(set)))
                        .orElseGet(() -> DataResult.error(() -> "Unknown item tag " + tag));
            }
            // An empty id list parses to an empty ingredient here, while Minecraft rejects
            // ingredients that hold no items.
            return BuiltInRegistries.ITEM.holderByNameCodec().listOf()
                    .parse(ops, single.result().isPresent() ? ops.createList(List.of(input)) : input)
                    .map(items -> new Ingredient(HolderSet.direct(items)));
        }
    };

    /**
     * Every item of the set is written out, tag ingredients included, so a tag ingredient decodes
     * as a plain item list. Minecraft's stream codec sends a tag by its key instead.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = new StreamCodec<>() {
        private final StreamCodec<RegistryFriendlyByteBuf, Item> items = ByteBufCodecs.registry(Registries.ITEM);

        @Override
        public Ingredient decode(RegistryFriendlyByteBuf buffer) {
            List<Item> read = new ArrayList<>();
            for (int n = buffer.readInt(); n > 0; n--) {
                read.add(items.decode(buffer));
            }
            return of(read.stream());
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buffer, Ingredient value) {
            buffer.writeInt(value.values.size());
            value.items().forEach(h -> items.encode(buffer, h.value()));
        }
    };

    private final HolderSet<Item> values;

    private Ingredient(HolderSet<Item> values) {
        this.values = values;
    }

    public static Ingredient of(ItemLike... items) {
        return of(Arrays.stream(items));
    }

    public static Ingredient of(Stream<? extends ItemLike> items) {
        return new Ingredient(HolderSet.direct(items.map(i -> BuiltInRegistries.ITEM.wrapAsHolder(i.asItem())).toList()));
    }

    public static Ingredient of(HolderSet<Item> items) {
        return new Ingredient(items);
    }

    public Stream<Holder<Item>> items() {
        return values.stream();
    }

    @Override
    public boolean test(ItemStack stack) {
        return !stack.isEmpty() && items().anyMatch(h -> h.value() == stack.getItem());
    }
}

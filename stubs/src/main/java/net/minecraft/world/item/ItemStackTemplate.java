// Stand-in for Minecraft's ItemStackTemplate: the item, count and data a stack is made from.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.ItemLike;

/**
 * Holds only an item and a count, with no component data, so each stack from create() carries just
 * the item's defaults.
 */
public record ItemStackTemplate(Holder<Item> typeHolder, int count) implements ItemInstance {
    public static final Codec<ItemStackTemplate> CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.ITEM.holderByNameCodec().fieldOf("id").forGetter(ItemStackTemplate::typeHolder),
            Codec.INT.optionalFieldOf("count").forGetter(t -> t.count == 1 ? java.util.Optional.empty() : java.util.Optional.of(t.count))
    ).apply(i, (item, count) -> new ItemStackTemplate(item, count.orElse(1))));

    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackTemplate> STREAM_CODEC = new StreamCodec<>() {
        private final StreamCodec<RegistryFriendlyByteBuf, Item> items = ByteBufCodecs.registry(net.minecraft.core.registries.Registries.ITEM);

        @Override
        public ItemStackTemplate decode(RegistryFriendlyByteBuf buffer) {
            return new ItemStackTemplate(items.decode(buffer), buffer.readInt());
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buffer, ItemStackTemplate value) {
            items.encode(buffer, value.getItem());
            buffer.writeInt(value.count);
        }
    };

    public ItemStackTemplate(Item item, int count) {
        this(BuiltInRegistries.ITEM.wrapAsHolder(item), count);
    }

    public ItemStackTemplate(ItemLike item) {
        this(item.asItem(), 1);
    }

    public ItemStack create() {
        return new ItemStack(getItem(), count);
    }
}

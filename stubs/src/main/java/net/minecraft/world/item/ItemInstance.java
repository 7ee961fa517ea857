// Stand-in for Minecraft's ItemInstance: an item with a count, as a stack or a template.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;

public interface ItemInstance {
    Holder<Item> typeHolder();

    int count();

    default Item getItem() {
        return typeHolder().value();
    }

    default boolean is(Item item) {
        return getItem() == item;
    }

    default boolean is(TagKey<Item> tag) {
        return typeHolder().is(tag);
    }
}

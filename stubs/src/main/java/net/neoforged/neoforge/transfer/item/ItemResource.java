// Stand-in for NeoForge's ItemResource: an item with its data, without a count.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.item.ItemStack;

public final class ItemResource {
    public static final ItemResource EMPTY = new ItemResource(ItemStack.EMPTY);

    private final ItemStack prototype;

    private ItemResource(ItemStack prototype) {
        this.prototype = prototype;
    }

    public static ItemResource of(ItemStack stack) {
        return stack.isEmpty() ? EMPTY : new ItemResource(stack.copyWithCount(1));
    }

    public boolean isEmpty() {
        return prototype.isEmpty();
    }

    public ItemStack toStack(int count) {
        return count <= 0 ? ItemStack.EMPTY : prototype.copyWithCount(count);
    }

    public ItemStack toStack() {
        return toStack(1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemResource r && ItemStack.isSameItemSameComponents(prototype, r.prototype);
    }

    @Override
    public int hashCode() {
        return prototype.getItem().hashCode() * 31 + prototype.getComponentsPatch().hashCode();
    }
}

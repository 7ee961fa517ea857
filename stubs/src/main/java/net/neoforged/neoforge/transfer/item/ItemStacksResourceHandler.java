// Stand-in for NeoForge's ItemStacksResourceHandler: item slots changed through transactions.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.transaction.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemStacksResourceHandler {
    private final List<ItemStack> stacks;

    public ItemStacksResourceHandler(int size) {
        this.stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
    }

    public int size() {
        return stacks.size();
    }

    public ItemResource getResource(int index) {
        return ItemResource.of(stacks.get(index));
    }

    public long getAmountAsLong(int index) {
        return stacks.get(index).getCount();
    }

    public void set(int index, ItemResource resource, int amount) {
        stacks.set(index, resource.toStack(amount));
    }

    /** Takes up to the amount of the resource from the slot; returns how many were taken. */
    public int extract(int index, ItemResource resource, int amount, Transaction transaction) {
        ItemStack old = stacks.get(index);
        // A negative amount or an empty resource gives 0 in this stub, unlike NeoForge, which
        // rejects them with an exception.
        if (amount <= 0 || resource.isEmpty() || !getResource(index).equals(resource)) {
            return 0;
        }
        int taken = Math.min(amount, old.getCount());
        stacks.set(index, old.copyWithCount(old.getCount() - taken));
        transaction.onAbort(() -> stacks.set(index, old));
        return taken;
    }

    public List<ItemStack> copyToList() {
        return stacks.stream().map(ItemStack::copy).toList();
    }
}

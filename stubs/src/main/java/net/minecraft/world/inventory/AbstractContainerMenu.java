// Stand-in for Minecraft's AbstractContainerMenu: the slots and data of an open menu, and slot clicks.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected static void checkContainerSize(Container container, int minSize) {
        if (container.getContainerSize() < minSize) {
            throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + minSize);
        }
    }

    protected static void checkContainerDataCount(ContainerData data, int minCount) {
        if (data.getCount() < minCount) {
            throw new IllegalArgumentException("Container data count " + data.getCount() + " is smaller than expected " + minCount);
        }
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    /** The player's 27 inventory slots in three rows, then the hotbar 58 pixels below their top. */
    protected void addStandardInventorySlots(Container inventory, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(inventory, col + row * 9 + 9, left + col * 18, top + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inventory, col, left + col * 18, top + 58));
        }
    }

    protected void addDataSlots(ContainerData data) {
        dataSlots.add(data);
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** A left click picks up or puts down the carried stack; a shift-click moves the slot's stack. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // The button is ignored and every click type other than QUICK_MOVE acts as a left pickup,
        // where the game splits stacks on a right click and handles swaps, throws and drags.
        Slot slot = slots.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            // This is called once, where the game repeats it while it keeps returning a stack of
            // the slot's item.
            quickMoveStack(player, slotId);
        } else if (carried.isEmpty()) {
            if (slot.hasItem() && slot.mayPickup(player)) {
                carried = slot.remove(slot.getItem().getCount());
                slot.onTake(player, carried);
            }
        } else if (slot.mayPlace(carried)) {
            ItemStack in = slot.getItem();
            if (in.isEmpty() || ItemStack.isSameItemSameComponents(in, carried)) {
                int moved = Math.min(carried.getCount(), slot.getMaxStackSize(carried) - in.getCount());
                slot.set(carried.copyWithCount(in.getCount() + moved));
                carried.shrink(moved);
            } else {
                slot.set(carried);
                carried = in;
            }
        }
    }

    /** Merges into matching stacks of the slots from start to end (exclusive), then fills empty ones. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        // Empty slots keep being filled until the stack is gone, where the game fills only the
        // first empty slot that takes it.
        for (boolean intoEmpty : new boolean[]{false, true}) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack in = slot.getItem();
                if (intoEmpty != in.isEmpty() || !slot.mayPlace(stack)
                        || !in.isEmpty() && !ItemStack.isSameItemSameComponents(in, stack)) {
                    continue;
                }
                int count = Math.min(stack.getCount(), slot.getMaxStackSize(stack) - in.getCount());
                if (count > 0) {
                    slot.set(stack.copyWithCount(in.getCount() + count));
                    stack.shrink(count);
                    moved = true;
                }
            }
        }
        return moved;
    }
}

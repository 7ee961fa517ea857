package es.torrivel.relativedimensions.gui.particlerebound;

import es.torrivel.relativedimensions.blocks.entity.ParticleReboundChamberEntity;
import es.torrivel.relativedimensions.gui.ModMenuTypeDefinitions;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Menu slots 0-10 are the chamber's slots (0-7 inputs, 8 and 9 fuel, 10 output), followed by the
 * player's inventory.
 */
public class ParticleReboundChamberMenu extends AbstractContainerMenu {
    private static final int CHAMBER_SLOTS = 11;
    private static final int OUTPUT_SLOT = 10;
    /**
     * The width and height of the progress area the screen draws.
     */
    private static final int PROGRESS_PIXELS = 66;

    private final Container container;
    private final ContainerData data;

    /**
     * Client side: the server wrote the chamber's position when it opened the menu.
     */
    public ParticleReboundChamberMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        this(containerId, playerInventory, (Container) playerInventory.player.level().getBlockEntity(extraData.readBlockPos()),
                new SimpleContainerData(2));
    }

    public ParticleReboundChamberMenu(int containerId, Inventory playerInventory, Container container, ContainerData data) {
        super(ModMenuTypeDefinitions.PARTICLE_REBOUND_MENU.get(), containerId);
        checkContainerSize(container, CHAMBER_SLOTS);
        checkContainerDataCount(data, 2);
        this.container = container;
        this.data = data;

        // The inputs frame the output; the fuel slots sit left and right of the frame.
        int[][] inputs = {{59, 21}, {80, 21}, {101, 21}, {59, 42}, {101, 42}, {59, 63}, {80, 63}, {101, 63}};
        for (int i = 0; i < inputs.length; i++) {
            addSlot(new Slot(container, i, inputs[i][0], inputs[i][1]));
        }
        addSlot(new Slot(container, 8, 37, 43));
        addSlot(new Slot(container, 9, 123, 43));
        addSlot(new Slot(container, OUTPUT_SLOT, 80, 42) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            /**
             * Taking the result on the server pays the experience of the recorded crafts.
             */
            @Override
            public void onTake(Player player, ItemStack stack) {
                if (player instanceof ServerPlayer serverPlayer && this.container instanceof ParticleReboundChamberEntity chamber) {
                    chamber.awardUsedRecipesAndPopExperience(serverPlayer);
                }
                super.onTake(player, stack);
            }
        });

        addStandardInventorySlots(playerInventory, 8, 103);
        addDataSlots(data);
    }

    public boolean isCrafting() {
        return data.get(0) > 0;
    }

    /**
     * Progress over total time in pixels of the progress area, e.g. 130 of 260 ticks gives 33.
     */
    public int getScaledProgress() {
        int progress = data.get(0);
        int maxProgress = data.get(1);
        return maxProgress != 0 && progress != 0 ? progress * PROGRESS_PIXELS / maxProgress : 0;
    }

    /**
     * Chamber slots go to the player's inventory, filling from the hotbar end; inventory slots go
     * to the inputs and fuel, never to the output.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        // The chamber hands out copies of its stacks, so what stays is written back below.
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        if (index < CHAMBER_SLOTS) {
            if (!moveItemStackTo(stack, CHAMBER_SLOTS, this.slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else if (!moveItemStackTo(stack, 0, OUTPUT_SLOT, false)) {
            return ItemStack.EMPTY;
        }
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        slot.onTake(player, stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }
}

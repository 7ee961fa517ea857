// Stand-in for Minecraft's Inventory: a player's 36 slots, the first 9 the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public static final int INVENTORY_SIZE = 36;

    public final Player player;

    public Inventory(Player player) {
        super(INVENTORY_SIZE);
        this.player = player;
    }
}

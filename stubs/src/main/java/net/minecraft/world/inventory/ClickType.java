// Stand-in for Minecraft's ClickType: the kinds of slot click a menu handles here.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP,
    QUICK_MOVE
}

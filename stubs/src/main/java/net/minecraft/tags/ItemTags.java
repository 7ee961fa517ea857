// Stand-in for Minecraft's ItemTags: the vanilla item tag keys the mod reads or adds to.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> BREWING_FUEL = create("brewing_fuel");
    public static final TagKey<Item> COALS = create("coals");
    public static final TagKey<Item> FURNACE_MINECART_FUEL = create("furnace_minecart_fuel");
    public static final TagKey<Item> SAPLINGS = create("saplings");

    private ItemTags() {
    }

    private static TagKey<Item> create(String name) {
        return TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
    }
}

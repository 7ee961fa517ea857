/*
 * Holds item tag keys in the relativedimensions namespace; CreativeModTabs reads AVID_TP_ITEMS to
 * fill its teleport tab, and tag data sets each key's members.
 */
package es.torrivel.relativedimensions.items;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModItemTags {
    public static final TagKey<Item> ABERRANT_ITEM = create("aberrant_item");
    public static final TagKey<Item> ABERRANT_FUEL = create("aberrant_fuel");
    public static final TagKey<Item> AVID_TP_ITEMS = create("avid_tp_items");
    public static final TagKey<Item> TVA_ITEM = create("tva_item");

    private static TagKey<Item> create(String pName) {
        return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("relativedimensions", pName));
    }
}

// Stand-in for Minecraft's Items: the vanilla items, one block item for each vanilla block.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Only air, cobblestone and ender pearl are named; the static block adds a block item for each
 * other minecraft block still without one.
 */
public final class Items {
    public static final Item AIR = registerBlock(Blocks.AIR);
    public static final Item COBBLESTONE = registerBlock(Blocks.COBBLESTONE);
    public static final Item ENDER_PEARL = register("ender_pearl");

    static {
        BuiltInRegistries.BLOCK.stream().filter(block -> !Item.BY_BLOCK.containsKey(block))
                .filter(block -> BuiltInRegistries.BLOCK.getKey(block).getNamespace().equals("minecraft")).toList()
                .forEach(Items::registerBlock);
    }

    private Items() {
    }

    private static Item register(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }

    private static Item registerBlock(Block block) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, BuiltInRegistries.BLOCK.getKey(block));
        return Registry.register(BuiltInRegistries.ITEM, key,
                new BlockItem(block, new Item.Properties().useBlockDescriptionPrefix().setId(key)));
    }
}

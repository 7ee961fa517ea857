// Stand-in for Minecraft's TextureMapping: the textures a model's slots take.
package net.minecraft.client.data.models.model;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class TextureMapping {
    final Map<TextureSlot, Material> slots = new LinkedHashMap<>();
    final Set<TextureSlot> forcedSlots = new HashSet<>();

    public TextureMapping put(TextureSlot slot, Material material) {
        slots.put(slot, material);
        return this;
    }

    /**
     * Gives null for an unset slot, with no fallback to a parent slot, unlike Minecraft, which
     * tries each parent and then throws IllegalStateException.
     */
    public Material get(TextureSlot slot) {
        return slots.get(slot);
    }

    /** The source's texture also fills the target, which the model writes whatever its template needs. */
    public TextureMapping copyForced(TextureSlot source, TextureSlot target) {
        slots.put(target, slots.get(source));
        forcedSlots.add(target);
        return this;
    }

    public TextureMapping copyAndUpdate(TextureSlot slot, Material material) {
        TextureMapping copy = new TextureMapping();
        copy.slots.putAll(slots);
        copy.forcedSlots.addAll(forcedSlots);
        return copy.put(slot, material);
    }

    public static Material getBlockTexture(Block block) {
        return getBlockTexture(block, "");
    }

    public static Material getBlockTexture(Block block, String suffix) {
        return new Material(BuiltInRegistries.BLOCK.getKey(block).withPrefix("block/").withSuffix(suffix));
    }

    public static Material getItemTexture(Item item) {
        return new Material(BuiltInRegistries.ITEM.getKey(item).withPrefix("item/"));
    }

    public static TextureMapping cube(Block block) {
        return new TextureMapping().put(TextureSlot.ALL, getBlockTexture(block));
    }

    public static TextureMapping cross(Block block) {
        return new TextureMapping().put(TextureSlot.CROSS, getBlockTexture(block));
    }

    public static TextureMapping logColumn(Block block) {
        return new TextureMapping().put(TextureSlot.SIDE, getBlockTexture(block)).put(TextureSlot.END, getBlockTexture(block, "_top"));
    }

    public static TextureMapping layer0(Item item) {
        return new TextureMapping().put(TextureSlot.LAYER0, getItemTexture(item));
    }
}

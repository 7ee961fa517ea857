// Stand-in for Minecraft's ModelTemplate: a parent model and the texture slots it needs, written as model JSON.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import java.util.List;
import java.util.function.BiConsumer;

public class ModelTemplate {
    private final Identifier parent;
    private final String suffix;
    private final List<TextureSlot> requiredSlots;

    public ModelTemplate(Identifier parent, String suffix, TextureSlot... requiredSlots) {
        this.parent = parent;
        this.suffix = suffix;
        this.requiredSlots = List.of(requiredSlots);
    }

    public Identifier create(Block block, TextureMapping textures, BiConsumer<Identifier, JsonElement> output) {
        return create(ModelLocationUtils.getModelLocation(block, suffix), textures, output);
    }

    public Identifier createWithSuffix(Block block, String extraSuffix, TextureMapping textures, BiConsumer<Identifier, JsonElement> output) {
        return create(ModelLocationUtils.getModelLocation(block, extraSuffix + suffix), textures, output);
    }

    public Identifier create(Item item, TextureMapping textures, BiConsumer<Identifier, JsonElement> output) {
        return create(ModelLocationUtils.getModelLocation(item).withSuffix(suffix), textures, output);
    }

    public Identifier create(Identifier model, TextureMapping textures, BiConsumer<Identifier, JsonElement> output) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent.toString());
        JsonObject slots = new JsonObject();
        // Only slots set in the mapping itself are written; unlike Minecraft, a required slot is
        // never filled from a parent slot.
        textures.slots.forEach((slot, material) -> {
            if (requiredSlots.contains(slot) || textures.forcedSlots.contains(slot)) {
                slots.addProperty(slot.id(), material.texture().toString());
            }
        });
        for (TextureSlot slot : requiredSlots) {
            if (!slots.has(slot.id())) {
                throw new IllegalStateException("Missing texture " + slot.id() + " for model " + model);
            }
        }
        // The textures object is written even when empty, while Minecraft's leaves it out then.
        json.add("textures", slots);
        output.accept(model, json);
        return model;
    }

    /** NeoForge's extension point (render types and such); the copy it builds is the same template. */
    public Builder extend() {
        return new Builder();
    }

    public final class Builder {
        public ModelTemplate build() {
            return ModelTemplate.this;
        }
    }
}

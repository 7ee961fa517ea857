// Stand-in for Minecraft's TexturedModel: a template with the textures a block gives it.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonElement;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

import java.util.function.BiConsumer;

public record TexturedModel(TextureMapping mapping, ModelTemplate template) {
    public static final Provider CUBE = block -> new TexturedModel(TextureMapping.cube(block), ModelTemplates.CUBE_ALL);

    public Identifier create(Block block, BiConsumer<Identifier, JsonElement> output) {
        return template.create(block, mapping, output);
    }

    @FunctionalInterface
    public interface Provider {
        TexturedModel get(Block block);

        default Identifier create(Block block, BiConsumer<Identifier, JsonElement> output) {
            return get(block).create(block, output);
        }
    }
}

// Stand-in for Minecraft's ItemModelGenerators: writes item models and the item definitions that name them.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

import java.util.function.BiConsumer;

public class ItemModelGenerators {
    public final BiConsumer<Item, Identifier> itemModelOutput;
    public final BiConsumer<Identifier, JsonElement> modelOutput;

    public ItemModelGenerators(BiConsumer<Item, Identifier> itemModelOutput, BiConsumer<Identifier, JsonElement> modelOutput) {
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    public void generateFlatItem(Item item, ModelTemplate template) {
        itemModelOutput.accept(item, template.create(item, TextureMapping.layer0(item), modelOutput));
    }

    /** The item definition names item/<id>, a model the resources supply. */
    public void declareCustomModelItem(Item item) {
        itemModelOutput.accept(item, ModelLocationUtils.getModelLocation(item));
    }
}

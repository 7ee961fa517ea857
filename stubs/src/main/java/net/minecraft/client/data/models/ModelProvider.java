// Stand-in for Minecraft's ModelProvider: runs the model generators, fills in block item models, checks that every
// known block has a blockstate and every known item a definition, and writes them as resource-pack JSON.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public class ModelProvider implements DataProvider {
    private final PackOutput.PathProvider blockStatePaths;
    private final PackOutput.PathProvider itemInfoPaths;
    private final PackOutput.PathProvider modelPaths;
    private final String modId;

    public ModelProvider(PackOutput output, String modId) {
        this.blockStatePaths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.itemInfoPaths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "items");
        this.modelPaths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        this.modId = modId;
    }

    protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
    }

    protected Stream<? extends Holder<Block>> getKnownBlocks() {
        return BuiltInRegistries.BLOCK.listElements().filter(h -> h.key().identifier().getNamespace().equals(modId));
    }

    protected Stream<? extends Holder<Item>> getKnownItems() {
        return BuiltInRegistries.ITEM.listElements().filter(h -> h.key().identifier().getNamespace().equals(modId));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        Map<Block, JsonObject> blockStates = new LinkedHashMap<>();
        Map<Item, Identifier> itemModels = new LinkedHashMap<>();
        Map<Identifier, JsonElement> models = new LinkedHashMap<>();
        BlockModelGenerators blocks = new BlockModelGenerators(definition -> {
            if (blockStates.put(definition.block(), definition.json()) != null) {
                throw new IllegalStateException("Duplicate blockstate definition for " + definition.block());
            }
        }, (id, json) -> {
            if (models.put(id, json) != null) {
                throw new IllegalStateException("Duplicate model definition for " + id);
            }
        });
        registerModels(blocks, new ItemModelGenerators(itemModels::put, blocks.modelOutput));
        for (Item item : BuiltInRegistries.ITEM) {
            if (item instanceof BlockItem blockItem && !itemModels.containsKey(item) && blockStates.containsKey(blockItem.getBlock())) {
                itemModels.put(item, ModelLocationUtils.getModelLocation(blockItem.getBlock()));
            }
        }
        List<String> missingBlocks = getKnownBlocks().filter(h -> !blockStates.containsKey(h.value())).map(Holder::getRegisteredName).toList();
        if (!missingBlocks.isEmpty()) {
            throw new IllegalStateException("Missing blockstate definitions for: " + missingBlocks);
        }
        List<String> missingItems = getKnownItems().filter(h -> !itemModels.containsKey(h.value())).map(Holder::getRegisteredName).toList();
        if (!missingItems.isEmpty()) {
            throw new IllegalStateException("Missing item model definitions for: " + missingItems);
        }
        blockStates.forEach((block, json) -> DataProvider.saveStable(output, json, blockStatePaths.json(BuiltInRegistries.BLOCK.getKey(block))));
        itemModels.forEach((item, model) -> {
            JsonObject plain = new JsonObject();
            plain.addProperty("type", "minecraft:model");
            plain.addProperty("model", model.toString());
            JsonObject json = new JsonObject();
            json.add("model", plain);
            DataProvider.saveStable(output, json, itemInfoPaths.json(BuiltInRegistries.ITEM.getKey(item)));
        });
        models.forEach((id, json) -> DataProvider.saveStable(output, json, modelPaths.json(id)));
        // The future is always already complete here, while Minecraft's run returns one that
        // completes when its file saves do.
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Model Definitions";
    }
}

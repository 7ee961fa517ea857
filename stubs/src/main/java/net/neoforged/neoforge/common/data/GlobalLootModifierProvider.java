// Stand-in for NeoForge's GlobalLootModifierProvider: writes each modifier through its codec, with its load
// conditions, and the global_loot_modifiers list that names them in order.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final String modid;
    private final Map<String, JsonObject> toSerialize = new LinkedHashMap<>();

    /**
     * The registries future is ignored and modifiers are encoded with plain JsonOps in this stub,
     * where NeoForge waits for the registries and encodes through registry-aware ops.
     */
    public GlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, String modid) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_modifiers");
        this.modid = modid;
    }

    protected abstract void start();

    public <T extends IGlobalLootModifier> void add(String modifier, T instance, List<ICondition> conditions) {
        JsonObject json = IGlobalLootModifier.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, instance).getOrThrow().getAsJsonObject();
        if (!conditions.isEmpty()) {
            json.add("neoforge:conditions", ICondition.CODEC.listOf().encodeStart(JsonOps.INSTANCE, conditions).getOrThrow());
        }
        toSerialize.put(modifier, json);
    }

    public <T extends IGlobalLootModifier> void add(String modifier, T instance, ICondition... conditions) {
        add(modifier, instance, List.of(conditions));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        start();
        JsonArray entries = new JsonArray();
        toSerialize.forEach((name, json) -> {
            Identifier id = Identifier.fromNamespaceAndPath(modid, name);
            entries.add(id.toString());
            DataProvider.saveStable(output, json, pathProvider.json(id));
        });
        JsonObject index = new JsonObject();
        index.addProperty("replace", false);
        index.add("entries", entries);
        DataProvider.saveStable(output, index, pathProvider.json(Identifier.fromNamespaceAndPath("neoforge", "global_loot_modifiers")));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Global Loot Modifiers : " + modid;
    }
}

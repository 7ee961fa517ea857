// Stand-in for Minecraft's RecipeProvider: a mod's recipes built over the registries into a RecipeOutput; its Runner is
// the data provider that writes each recipe and its unlock advancement, refusing a recipe id used twice.
package net.minecraft.data.recipes;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public abstract class RecipeProvider {
    protected final HolderLookup.Provider registries;
    protected final HolderGetter<Item> items;
    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        this.registries = registries;
        this.items = registries.lookupOrThrow(Registries.ITEM);
        this.output = output;
    }

    protected abstract void buildRecipes();

    protected Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(item);
    }

    protected static String getHasName(ItemLike item) {
        return "has_" + getItemName(item);
    }

    protected static String getItemName(ItemLike item) {
        return BuiltInRegistries.ITEM.getKey(item.asItem()).getPath();
    }

    public abstract static class Runner implements DataProvider {
        private final PackOutput.PathProvider recipePaths;
        private final PackOutput.PathProvider advancementPaths;
        private final CompletableFuture<HolderLookup.Provider> registries;

        protected Runner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            this.recipePaths = output.createRegistryElementsPathProvider(Registries.RECIPE);
            this.advancementPaths = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
            this.registries = registries;
        }

        protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

        @Override
        public CompletableFuture<?> run(CachedOutput cache) {
            HolderLookup.Provider provider = registries.join();
            RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, provider);
            Set<ResourceKey<Recipe<?>>> saved = new HashSet<>();
            createRecipeProvider(provider, new RecipeOutput() {
                @Override
                public void accept(ResourceKey<Recipe<?>> key, Recipe<?> recipe, AdvancementHolder advancement) {
                    if (!saved.add(key)) {
                        throw new IllegalStateException("Duplicate recipe " + key.identifier());
                    }
                    DataProvider.saveStable(cache, Recipe.CODEC.encodeStart(ops, recipe).getOrThrow(), recipePaths.json(key));
                    // advancement.value() is called without a null check, so a null advancement
                    // throws here. Minecraft's runner saves only the recipe in that case.
                    DataProvider.saveStable(cache, advancement.value().toJson(ops), advancementPaths.json(advancement.id()));
                }

                @Override
                public Advancement.Builder advancement() {
                    return Advancement.Builder.recipeAdvancement().parent(Identifier.withDefaultNamespace("recipes/root"));
                }
            }).buildRecipes();
            // All files are written before this returns, with the registries joined on the calling
            // thread. Minecraft's runner returns a future of its pending writes instead.
            return CompletableFuture.completedFuture(null);
        }
    }
}

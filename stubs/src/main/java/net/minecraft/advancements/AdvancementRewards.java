// Stand-in for Minecraft's AdvancementRewards: the recipes an advancement grants.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only recipe keys; vanilla rewards also carry experience, loot tables and a function.
 */
public record AdvancementRewards(List<ResourceKey<Recipe<?>>> recipes) {
    public JsonObject toJson() {
        JsonArray list = new JsonArray();
        recipes.forEach(key -> list.add(key.identifier().toString()));
        JsonObject json = new JsonObject();
        json.add("recipes", list);
        return json;
    }

    public static class Builder {
        private final List<ResourceKey<Recipe<?>>> recipes = new ArrayList<>();

        public static Builder recipe(ResourceKey<Recipe<?>> recipe) {
            Builder builder = new Builder();
            builder.recipes.add(recipe);
            return builder;
        }

        public AdvancementRewards build() {
            return new AdvancementRewards(List.copyOf(recipes));
        }
    }
}

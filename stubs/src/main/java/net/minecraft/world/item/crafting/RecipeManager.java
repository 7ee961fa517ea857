// Stand-in for Minecraft's RecipeManager: the loaded recipes by type and key.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class RecipeManager {
    private final Map<ResourceKey<Recipe<?>>, RecipeHolder<?>> byKey = new LinkedHashMap<>();

    /** Loads one recipe, as a data pack reload would; a recipe under the same key is replaced. */
    public void add(RecipeHolder<?> recipe) {
        byKey.put(recipe.id(), recipe);
    }

    public Collection<RecipeHolder<?>> getRecipes() {
        return byKey.values();
    }

    public Optional<RecipeHolder<?>> byKey(ResourceKey<Recipe<?>> key) {
        return Optional.ofNullable(byKey.get(key));
    }

    /** The first recipe of the type, in load order, whose matches accepts the input. */
    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return byKey.values().stream().filter(h -> h.value().getType() == type)
                .map(h -> (RecipeHolder<T>) h).filter(h -> h.value().matches(input, level)).findFirst();
    }
}

/*
 * Base for recipe builders. Subclasses inherit the result template and the item lookup. They also
 * inherit the fluent unlockedBy and group setters, which return this so calls chain before the
 * subclass saves the recipe.
 */
package es.torrivel.relativedimensions.datagen.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderGetter;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps the result and the unlock criteria of a recipe; subclasses build and save the recipe.
 */
public abstract class SimpleRecipeBuilder implements RecipeBuilder {
    protected final HolderGetter<Item> items;
    protected final ItemStackTemplate result;
    /**
     * Each criterion joins the recipe's advancement under its name.
     */
    protected final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    @Nullable
    protected String group;

    protected SimpleRecipeBuilder(HolderGetter<Item> items, ItemStackTemplate result) {
        this.items = items;
        this.result = result;
    }

    protected SimpleRecipeBuilder(HolderGetter<Item> items, ItemLike result) {
        // A result given without a count yields one item.
        this(items, result, 1);
    }

    protected SimpleRecipeBuilder(HolderGetter<Item> items, ItemLike result, int count) {
        // ItemLike results are wrapped in an ItemStackTemplate of that item and count; for
        // example, a count of 4 gives a four-item result.
        this(items, new ItemStackTemplate(result.asItem(), count));
    }

    @Override
    public SimpleRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        // A second criterion under the same name replaces the first, while LinkedHashMap keeps the
        // remaining names in insertion order.
        this.criteria.put(name, criterion);
        return this;
    }

    @Override
    public SimpleRecipeBuilder group(@Nullable String group) {
        // Passing null clears the group.
        this.group = group;
        return this;
    }
}

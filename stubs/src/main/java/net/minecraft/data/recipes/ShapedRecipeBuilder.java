// Stand-in for Minecraft's ShapedRecipeBuilder: a crafting pattern, its keys and result.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.ItemLike;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShapedRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final ItemStackTemplate result;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    private String group;

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = new ItemStackTemplate(result.asItem(), count);
    }

    public static ShapedRecipeBuilder shaped(HolderGetter<Item> items, RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result, 1);
    }

    public ShapedRecipeBuilder define(char symbol, ItemLike item) {
        if (key.containsKey(symbol)) {
            throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
        }
        key.put(symbol, Ingredient.of(item));
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length()) {
            throw new IllegalArgumentException("Pattern must be the same width on every line!");
        }
        rows.add(row);
        return this;
    }

    @Override
    public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    @Override
    public ShapedRecipeBuilder group(String group) {
        this.group = group;
        return this;
    }

    /** Every symbol of the pattern but space must be defined, and every defined one used. */
    @Override
    public void save(RecipeOutput output, ResourceKey<Recipe<?>> id) {
        if (rows.isEmpty()) {
            throw new IllegalStateException("No pattern is defined for shaped recipe " + id.identifier() + "!");
        }
        String symbols = String.join("", rows);
        for (char symbol : symbols.toCharArray()) {
            if (symbol != ' ' && !key.containsKey(symbol)) {
                throw new IllegalStateException("Pattern in recipe " + id.identifier() + " uses undefined symbol '" + symbol + "'");
            }
        }
        for (char symbol : key.keySet()) {
            if (symbols.indexOf(symbol) < 0) {
                throw new IllegalStateException("Ingredients are defined but not used in pattern for recipe " + id.identifier());
            }
        }
        // The folder name is passed as the book category as it stands. Minecraft's builder derives
        // a crafting book category from the recipe category, with building_blocks becoming
        // building and tools becoming equipment.
        ShapedRecipe recipe = new ShapedRecipe(group == null ? "" : group, category.getFolderName(), List.copyOf(rows), new LinkedHashMap<>(key), result);
        output.accept(id, recipe, RecipeBuilder.unlockAdvancement(output, id, criteria)
                .build(id.identifier().withPrefix("recipes/" + category.getFolderName() + "/")));
    }
}

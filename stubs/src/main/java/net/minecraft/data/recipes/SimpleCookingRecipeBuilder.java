// Stand-in for Minecraft's SimpleCookingRecipeBuilder: a furnace-like recipe of one ingredient.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;

import java.util.LinkedHashMap;
import java.util.Map;

public class SimpleCookingRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final ItemStackTemplate result;
    private final Ingredient ingredient;
    private final float experience;
    private final int cookingTime;
    private final AbstractCookingRecipe.Factory<?> factory;
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    private String group;

    private SimpleCookingRecipeBuilder(RecipeCategory category, ItemLike result, Ingredient ingredient, float experience,
                                       int cookingTime, AbstractCookingRecipe.Factory<?> factory) {
        this.category = category;
        this.result = new ItemStackTemplate(result);
        this.ingredient = ingredient;
        this.experience = experience;
        this.cookingTime = cookingTime;
        this.factory = factory;
    }

    public static <T extends AbstractCookingRecipe> SimpleCookingRecipeBuilder generic(
            Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime,
            RecipeSerializer<T> serializer, AbstractCookingRecipe.Factory<T> factory) {
        return new SimpleCookingRecipeBuilder(category, result, ingredient, experience, cookingTime, factory);
    }

    @Override
    public SimpleCookingRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    @Override
    public SimpleCookingRecipeBuilder group(String group) {
        this.group = group;
        return this;
    }

    /** Block results cook in the blocks tab, others in misc. */
    @Override
    public void save(RecipeOutput output, ResourceKey<Recipe<?>> id) {
        // The serializer given to generic is ignored, and "food" is never chosen. Minecraft picks
        // the cooking book category from the serializer, so there edible smelting results and all
        // smoking recipes go under food.
        String bookCategory = result.getItem() instanceof BlockItem ? "blocks" : "misc";
        AbstractCookingRecipe recipe = factory.create(group == null ? "" : group, bookCategory, ingredient, result, experience, cookingTime);
        output.accept(id, recipe, RecipeBuilder.unlockAdvancement(output, id, criteria)
                .build(id.identifier().withPrefix("recipes/" + category.getFolderName() + "/")));
    }
}

// Stand-in for Minecraft's ShapelessRecipe: ingredients in any arrangement and the result (no crafting grid here).
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.Level;

import java.util.List;
import java.util.Optional;

public record ShapelessRecipe(String group, String category, ItemStackTemplate result, List<Ingredient> ingredients)
        implements Recipe<RecipeInput> {
    /**
     * Group and category are required here and the ingredient list may have any length. Minecraft
     * fills in the first two and takes one to nine ingredients.
     */
    public static final MapCodec<ShapelessRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.STRING.fieldOf("group").forGetter(ShapelessRecipe::group),
            Codec.STRING.fieldOf("category").forGetter(ShapelessRecipe::category),
            ItemStackTemplate.CODEC.fieldOf("result").forGetter(ShapelessRecipe::result),
            Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(ShapelessRecipe::ingredients)
    ).apply(instance, ShapelessRecipe::new));

    /**
     * This throws for any input, unlike Minecraft, which matches the grid's items.
     */
    @Override
    public boolean matches(RecipeInput input, Level level) {
        throw new UnsupportedOperationException("The stand-in has no crafting grid");
    }

    @Override
    public ItemStack assemble(RecipeInput input) {
        return result.create();
    }

    @Override
    public RecipeSerializer<ShapelessRecipe> getSerializer() {
        return RecipeSerializer.SHAPELESS_RECIPE;
    }

    @Override
    public RecipeType<Recipe<RecipeInput>> getType() {
        return RecipeType.CRAFTING;
    }

    @Override
    public PlacementInfo placementInfo() {
        return PlacementInfo.createFromOptionals(ingredients.stream().map(Optional::of).toList());
    }

    @Override
    public RecipeBookCategory recipeBookCategory() {
        return null;
    }
}

// Stand-in for Minecraft's BlastingRecipe: a cooking recipe of the blasting kind.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStackTemplate;

/**
 * The recipe book category stays null here, while Minecraft's blasting recipe names a blast
 * furnace category.
 */
public class BlastingRecipe extends AbstractCookingRecipe {
    public BlastingRecipe(String group, String category, Ingredient input, ItemStackTemplate result, float experience, int cookingTime) {
        super(group, category, input, result, experience, cookingTime);
    }

    @Override
    public RecipeSerializer<BlastingRecipe> getSerializer() {
        return RecipeSerializer.BLASTING_RECIPE;
    }

    @Override
    public RecipeType<BlastingRecipe> getType() {
        return RecipeType.BLASTING;
    }
}

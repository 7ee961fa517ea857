// Stand-in for Minecraft's SmeltingRecipe: a cooking recipe of the smelting kind.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStackTemplate;

/**
 * The recipe book category stays null here, while Minecraft's smelting recipe names a furnace
 * category.
 */
public class SmeltingRecipe extends AbstractCookingRecipe {
    public SmeltingRecipe(String group, String category, Ingredient input, ItemStackTemplate result, float experience, int cookingTime) {
        super(group, category, input, result, experience, cookingTime);
    }

    @Override
    public RecipeSerializer<SmeltingRecipe> getSerializer() {
        return RecipeSerializer.SMELTING_RECIPE;
    }

    @Override
    public RecipeType<SmeltingRecipe> getType() {
        return RecipeType.SMELTING;
    }
}

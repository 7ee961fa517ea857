/*
 * Recipe input for the rebound chamber: the chamber's block state plus one list holding ten
 * ingredient stacks followed by any fuel stacks. getItem and getIngredient read only the first ten
 * entries. getFuel reads the rest with its index shifted by ten, and size counts both parts.
 */
package es.torrivel.relativedimensions.recipes.input;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.level.block.state.BlockState;

public record ReboundChamberRecipeInput(BlockState state, List<ItemStack> ingredientStack) implements RecipeInput {

    /**
     * Ingredient slots come first, so fuel index 0 is list index 10.
     */
    final static int numberOfIngredients = 10;

    public ReboundChamberRecipeInput(BlockState state, List<ItemStack> ingredientStack) {
        this.state = state;
        // Copies the list, so later changes to the caller's list do not change this input.
        // List.copyOf rejects null entries with a NullPointerException.
        this.ingredientStack = List.copyOf(ingredientStack);
    }

    public ReboundChamberRecipeInput(BlockState state, List<ItemStack> ingredients, List<ItemStack> fuel) {
        // ingredients should hold exactly ten stacks, because the fuel offset is fixed at ten
        // rather than taken from ingredients.size().
        this(state, flattenLists(ingredients, fuel));
    }

    private static List<ItemStack> flattenLists(List<ItemStack> ingredients, List<ItemStack> fuel) {
        List<ItemStack> all = new ArrayList<>(ingredients.size() + fuel.size());
        all.addAll(ingredients);
        all.addAll(fuel);
        return all;
    }

    @Override
    public ItemStack getItem(int slot) {
        // Accepts only indexes 0 to 9. A list shorter than ten entries still fails, with an
        // IndexOutOfBoundsException from get.
        if (slot >= 0 && slot < numberOfIngredients) {
            return ingredientStack.get(slot);
        }
        throw new IllegalArgumentException("No ingredient item for index " + slot);
    }

    public ItemStack getFuel(int slot) {
        // With 10 ingredients and 2 fuels, size is 12, so fuel slots 0 and 1 map to list indexes
        // 10 and 11. Any other index throws.
        if (slot >= 0 && slot < (size() - numberOfIngredients)) {
            return ingredientStack.get(slot + numberOfIngredients);
        }
        throw new IllegalArgumentException("No fuel item for index " + slot);
    }


    public ItemStack getIngredient(int slot) {
        if ((slot >= 0 && slot < numberOfIngredients)) {
            return ingredientStack.get(slot);
        }
        throw new IllegalArgumentException("No ingredient item for index " + slot);
    }

    @Override
    public int size() {
        return this.ingredientStack.size();
    }

    @Override
    public boolean isEmpty() {
        // Only the ingredient slots count; getItem refuses the fuel entries after them.
        return ingredientStack.stream().limit(numberOfIngredients).allMatch(ItemStack::isEmpty);
    }

}

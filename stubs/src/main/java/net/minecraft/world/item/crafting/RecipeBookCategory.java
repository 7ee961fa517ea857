// Stand-in for Minecraft's RecipeBookCategory: a plain recipe book category.
package net.minecraft.world.item.crafting;

public class RecipeBookCategory {
}

/*
 * Holds the rebound chamber recipe book category. ModRecipeCategories fills it at class
 * initialization, and ParticleReboundRecipe.recipeBookCategory reads it, so that class must
 * initialize first.
 */
package es.torrivel.relativedimensions.recipes.category;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.world.item.crafting.RecipeBookCategory;

public class ModRecipeCategoryDefinitions {

    public static final OnceSupplier<RecipeBookCategory> REBOUND_CHAMBER_RECIPE_BOOK = new OnceSupplier<>();


    // For registry usage only
    public static void initReboundChamberRecipeBook(Supplier<RecipeBookCategory> supplier) {
        REBOUND_CHAMBER_RECIPE_BOOK.set(supplier);
    }
}

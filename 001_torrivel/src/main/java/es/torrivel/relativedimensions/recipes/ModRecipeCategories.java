/*
 * Registers one recipe book category, particle_rebound_recipes, under the relativedimensions
 * namespace. Its holder goes to ModRecipeCategoryDefinitions, where recipes read it.
 */
package es.torrivel.relativedimensions.recipes;

import es.torrivel.relativedimensions.recipes.category.ModRecipeCategoryDefinitions;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeBookCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipeCategories {
    /**
     * Declared before the static block that registers into it, because static initializers run in
     * textual order. The cast in that block picks the Supplier overload of register.
     */
    public static final DeferredRegister<RecipeBookCategory> RECIPE_BOOK_CATEGORIES = DeferredRegister
            .create(Registries.RECIPE_BOOK_CATEGORY, "relativedimensions");

    /**
     * Call this with the mod event bus before registries are built. The first call also runs the
     * static block if the class is not yet initialized, so the entry is queued first.
     */
    public static void register(IEventBus eventBus){
        RECIPE_BOOK_CATEGORIES.register(eventBus);
    }

    static {
        //Book Categories
        ModRecipeCategoryDefinitions.initReboundChamberRecipeBook(
                RECIPE_BOOK_CATEGORIES.register("particle_rebound_recipes", (Supplier<RecipeBookCategory>) RecipeBookCategory::new)
        );
    }
}

// Stand-in for JEI's plugin loading: finds the @JeiPlugin classes, runs their registrations and records what they registered.
package mezz.jei.library.load;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PluginLoader implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IJeiHelpers, IGuiHelper {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();

    /** The @JeiPlugin classes among the given ones, constructed; then categories, recipes and catalysts, as JEI calls them. */
    public static PluginLoader load(List<Class<?>> classes) {
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(JeiPlugin.class)) {
                try {
                    plugins.add((IModPlugin) type.getConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot construct " + type, e);
                }
            }
        }
        PluginLoader loader = new PluginLoader();
        // Each plugin finishes a phase before any plugin starts the next one. Here an exception
        // from one plugin stops the whole load, whereas JEI catches a failing plugin's error and
        // carries on without that plugin.
        plugins.forEach(plugin -> plugin.registerCategories(loader));
        plugins.forEach(plugin -> plugin.registerRecipes(loader));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(loader));
        return loader;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        // Categories for the same recipe type are all kept here, while JEI rejects a second
        // category registered for a recipe type it already has.
        categories.addAll(List.of(added));
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public <T> void addRecipes(RecipeType<T> type, List<T> added) {
        recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
    }

    @Override
    public void addRecipeCatalyst(ItemLike catalyst, RecipeType<?>... types) {
        for (RecipeType<?> type : types) {
            catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(new ItemStack(catalyst));
        }
    }

    @Override
    public IDrawable createDrawable(Identifier texture, int u, int v, int width, int height) {
        // Only records the texture and region it was given; nothing is ever drawn, unlike JEI's
        // drawables.
        return new Drawable(texture, u, v, width, height);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new Drawable(ingredient, 0, 0, 16, 16);
    }

    public record Drawable(Object content, int u, int v, int width, int height) implements IDrawable {
        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }
    }

    /** Records the slots a category lays out. */
    public static final class Layout implements IRecipeLayoutBuilder {
        public final List<SlotLayout> slots = new ArrayList<>();

        @Override
        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            SlotLayout slot = new SlotLayout(role, x, y, new ArrayList<>());
            slots.add(slot);
            return slot;
        }
    }

    public record SlotLayout(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            ingredient.items().forEach(h -> stacks.add(new ItemStack(h.value())));
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            stacks.add(stack);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStacks(List<ItemStack> added) {
            stacks.addAll(added);
            return this;
        }
    }
}

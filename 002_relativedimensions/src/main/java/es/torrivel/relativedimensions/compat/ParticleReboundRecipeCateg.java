/*
 * Tells JEI how to draw one particle rebound recipe. The constructor cuts the background from the
 * mod's texture and makes an item icon of the chamber. setRecipe places eight input slots in a 3x3
 * ring around the output, plus two fuel slots outside it. inputStacks turns each numbered slot's
 * ingredient into display stacks, and getAberrantFuels collects every registered item carrying the
 * aberrant fuel tag. REBOUND_RECIPE_TYPE is the key JEIPluginCompat uses to file recipes and the
 * catalyst under this category.
 */
package es.torrivel.relativedimensions.compat;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.items.ModItemTags;
import es.torrivel.relativedimensions.recipes.particlerebound.ParticleReboundRecipe;

import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * JEI category for the particle rebound chamber. It shows the recipe's inputs 0-7 around a central
 * output, with a fuel slot on each side.
 */
public class ParticleReboundRecipeCateg implements IRecipeCategory<ParticleReboundRecipe> {

    public final static Identifier UID = Identifier.fromNamespaceAndPath("relativedimensions", "particle_rebound_chamber");
    public static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("relativedimensions", "textures/gui/jei_particle_rebound.png");
    /**
     * Typed to ParticleReboundRecipe, so JEI hands setRecipe only recipes of that class.
     */
    public static final RecipeType<ParticleReboundRecipe> REBOUND_RECIPE_TYPE = new RecipeType<>(UID, ParticleReboundRecipe.class);
    private final IDrawable background;
    private final IDrawable icon;

    public ParticleReboundRecipeCateg(IGuiHelper helper) {
        // Takes a 176 by 101 pixel region from the texture's top-left corner; every slot
        // coordinate in setRecipe is an offset inside this area.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 101);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlockDefinitions.PARTICLE_REBOUND_CHAMBER.get()));
    }

    @Override
    public RecipeType<ParticleReboundRecipe> getRecipeType() {
        return REBOUND_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        // Reuses the block's own translation key, so the category title follows the block name in
        // each language.
        return Component.translatable("block.relativedimensions.particle_rebound_chamber");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    /**
     * Frame slot n shows the recipe's ingredient for input slot n, or nothing when the recipe leaves
     * that slot unchecked. The output sits at (80, 42), the centre gap the frame slots leave.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ParticleReboundRecipe recipe, IFocusGroup focuses) {
        /* INPUT SLOTS */
        // Frame
            // Top
        builder.addSlot(RecipeIngredientRole.INPUT, 59, 21)
                .addItemStacks(inputStacks(recipe, 0));
        // Columns sit 21 pixels apart at x = 59, 80, 101, and rows likewise at y = 21, 42, 63; the
        // middle of that grid, (80, 42), is left free for the output.
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 21)
                .addItemStacks(inputStacks(recipe, 1));
        builder.addSlot(RecipeIngredientRole.INPUT, 101, 21)
                .addItemStacks(inputStacks(recipe, 2));
            // Sides
        builder.addSlot(RecipeIngredientRole.INPUT, 59, 42)
                .addItemStacks(inputStacks(recipe, 3));
        builder.addSlot(RecipeIngredientRole.INPUT, 101, 42)
                .addItemStacks(inputStacks(recipe, 4));
            // Bottom
        builder.addSlot(RecipeIngredientRole.INPUT, 59, 63)
                .addItemStacks(inputStacks(recipe, 5));
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 63)
                .addItemStacks(inputStacks(recipe, 6));
        builder.addSlot(RecipeIngredientRole.INPUT, 101, 63)
                .addItemStacks(inputStacks(recipe, 7));

        /* OUTPUT SLOTS */
        builder.addSlot(RecipeIngredientRole.OUTPUT, 80 , 42)
                .addItemStack(recipe.getResultTemplate().create());
        /* CATALYST SLOTS */
        List<ItemStack> aberrantFuels = getAberrantFuels();
        // Fuel slots sit 22 pixels outside the grid on each side (59 - 22 = 37, 101 + 22 = 123)
        // and one pixel below the middle row, at y = 43; both show the same list.
        builder.addSlot(RecipeIngredientRole.CATALYST, 37, 43)
                .addItemStacks(aberrantFuels);
        builder.addSlot(RecipeIngredientRole.CATALYST, 123, 43)
                .addItemStacks(aberrantFuels);
    }

    private static List<ItemStack> inputStacks(ParticleReboundRecipe recipe, int slot) {
        // Recipe keys are the slot index as text, so slot 3 looks up "3". A missing key gives an
        // empty list and the slot renders blank. Each item the ingredient accepts becomes a
        // one-item stack for JEI to cycle through.
        Ingredient ingredient = recipe.getSlotIngredients().get(String.valueOf(slot));
        return ingredient == null ? List.of() : ingredient.items().map(holder -> new ItemStack(holder.value())).toList();
    }

    private List<ItemStack> getAberrantFuels() {
        // Walks the whole item registry on every setRecipe call and keeps registry order; if no
        // item has the tag, both fuel slots stay empty.
        return BuiltInRegistries.ITEM.stream()
                .filter(item -> item.builtInRegistryHolder().is(ModItemTags.ABERRANT_FUEL))
                .map(ItemStack::new)
                .collect(Collectors.toList());
    }
}

package es.torrivel.relativedimensions.compat;

import es.torrivel.relativedimensions.blocks.ModBlocks;
import es.torrivel.relativedimensions.items.utils.ModItemTags;
import es.torrivel.relativedimensions.recipe.ParticleReboundRecipe;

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

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * JEI category for the particle rebound chamber. It shows eight copies of the first input around a
 * central output, with a fuel slot on each side.
 */
public class ParticleReboundRecipeCateg implements IRecipeCategory<ParticleReboundRecipe> {

    public final static ResourceLocation UID = new ResourceLocation("relativedimensions", "particle_rebound_chamber");
    public static final ResourceLocation TEXTURE = new ResourceLocation("relativedimensions", "textures/gui/jei_particle_rebound.png");
    /**
     * Keyed by UID. Anything that registers or looks up these recipes must use this same type so
     * JEI matches them.
     */
    public static final RecipeType<ParticleReboundRecipe> REBOUND_RECIPE_TYPE = new RecipeType<>(UID, ParticleReboundRecipe.class);
    private final IDrawable background;
    private final IDrawable icon;

    public ParticleReboundRecipeCateg(IGuiHelper helper) {
        // Background is the top-left 176x101 pixel area of TEXTURE. All slot coordinates in
        // setRecipe are relative to it.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 101);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.PARTICLE_REBOUND_CHAMBER.get()));
    }

    @Override
    public RecipeType<ParticleReboundRecipe> getRecipeType() {
        return REBOUND_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("block.relativedimensions.particle_rebound_chamber");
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
     * All eight frame slots read input index 0, so a recipe with no inputs makes get(0) throw.
     * Inputs past the first are never shown. The output sits at (80, 42), the centre gap the frame
     * slots leave.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ParticleReboundRecipe recipe, IFocusGroup focuses) {
        /* INPUT SLOTS */
        // Frame
            // Top
        builder.addSlot(RecipeIngredientRole.INPUT, 59, 21)
                .addIngredients(recipe.getInputItems().get(0).ingredient());
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 21)
                .addIngredients(recipe.getInputItems().get(0).ingredient());
        builder.addSlot(RecipeIngredientRole.INPUT, 101, 21)
                .addIngredients(recipe.getInputItems().get(0).ingredient());
            // Sides
        builder.addSlot(RecipeIngredientRole.INPUT, 59, 42)
                .addIngredients(recipe.getInputItems().get(0).ingredient());
        builder.addSlot(RecipeIngredientRole.INPUT, 101, 42)
                .addIngredients(recipe.getInputItems().get(0).ingredient());
            // Bottom
        builder.addSlot(RecipeIngredientRole.INPUT, 59, 63)
                .addIngredients(recipe.getInputItems().get(0).ingredient());
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 63)
                .addIngredients(recipe.getInputItems().get(0).ingredient());
        builder.addSlot(RecipeIngredientRole.INPUT, 101, 63)
                .addIngredients(recipe.getInputItems().get(0).ingredient());

        /* OUTPUT SLOTS */
        builder.addSlot(RecipeIngredientRole.OUTPUT, 80 , 42)
                .addItemStack(recipe.m_8043_(null));
        /* CATALYST SLOTS */
        List<ItemStack> aberrantFuels = getAberrantFuels();
        // Both catalyst slots share the one list, built once per setRecipe call.
        builder.addSlot(RecipeIngredientRole.CATALYST, 37, 43)
                .addItemStacks(aberrantFuels);
        builder.addSlot(RecipeIngredientRole.CATALYST, 123, 43)
                .addItemStacks(aberrantFuels);
    }

    /**
     * Scans the whole item registry on every call and keeps the items matched against
     * ABERRANT_FUEL. If none match, both catalyst slots stay empty.
     */
    private List<ItemStack> getAberrantFuels() {
        List<ItemStack> stacks = ForgeRegistries.ITEMS.getValues().stream()
                .filter(item -> item.m_204114_().m_203656_(ModItemTags.ABERRANT_FUEL))
                .map(ItemStack::new)
                .collect(Collectors.toList());

        return stacks;
    }
}

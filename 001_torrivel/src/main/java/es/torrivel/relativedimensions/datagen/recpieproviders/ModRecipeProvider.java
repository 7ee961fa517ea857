package es.torrivel.relativedimensions.datagen.recpieproviders;

import es.torrivel.relativedimensions.blocks.BlockInit;
import es.torrivel.relativedimensions.items.ItemInit;

import java.util.List;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

/**
 * Emits this mod's recipes. Every written id starts with "relativedimensions:", and no two recipes
 * may share an id.
 */
public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {
    public ModRecipeProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void m_245200_(RecipeOutput pRecipeOutput){

        //Smelt and blast aberrant ore into shards
        List<ItemLike> ingridients = List.of(BlockInit.ABERRANT_ORE.get().m_5456_());
        // Each entry in ingridients gets its own smelting and blasting recipe, so adding an item
        // here adds two recipes. The string argument is not the written id; see m_245809_.
        m_246272_(pRecipeOutput, ingridients, RecipeCategory.MISC, ItemInit.ABERRANT_SHARD.get(), 0.5f, 200, "relativedimensions:aberrant_ingot_smelt");
        // Blasting takes 120 where smelting takes 200, and gives 0.7 against 0.5.
        m_245412_(pRecipeOutput, ingridients, RecipeCategory.MISC, ItemInit.ABERRANT_SHARD.get(), 0.7f, 120, "relativedimensions:aberrant_ingot_blast");

        //Aberrant ingot from shards
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, ItemInit.ABERRANT_INGOT.get())
                .m_126130_("###")
                .m_126127_('#', ItemInit.ABERRANT_SHARD.get())
                .m_126132_(ItemInit.ABERRANT_SHARD.get().toString(), m_206406_(ItemInit.ABERRANT_SHARD.get()))
                .m_176500_(pRecipeOutput, "relativedimensions:aberrant_ingot_from_shard");


        //Aberrant block
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, BlockInit.ABERRANT_BLOCK.get())
                .m_126130_("###")
                .m_126130_("###")
                .m_126130_("###")
                .m_126127_('#', ItemInit.ABERRANT_INGOT.get())
                .m_126132_(ItemInit.ABERRANT_INGOT.get().toString(),m_206406_(ItemInit.ABERRANT_INGOT.get()))
                .m_176500_(pRecipeOutput, "relativedimensions:aberrant_block_from_ingot");

        //Aberrant tools in vanilla form
        //Sword
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, ItemInit.ABERRANT_SWORD.get())
                .m_126130_(" # ")
                .m_126130_(" # ")
                .m_126130_(" - ")
                .m_126127_('#', ItemInit.ABERRANT_INGOT.get())
                .m_126132_(ItemInit.ABERRANT_INGOT.get().toString(), m_206406_(ItemInit.ABERRANT_INGOT.get()))
                .m_126127_('-', ItemInit.ABERRANT_STICK.get())
                .m_126132_(ItemInit.ABERRANT_STICK.get().toString(), m_206406_(ItemInit.ABERRANT_STICK.get()))
                .m_176500_(pRecipeOutput, "relativedimensions:aberrant_sword_vanilla");
        //Pickaxe
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, ItemInit.ABERRANT_PICK.get())
                .m_126130_("###")
                .m_126130_(" - ")
                .m_126130_(" - ")
                .m_126127_('#', ItemInit.ABERRANT_INGOT.get())
                .m_126132_(ItemInit.ABERRANT_INGOT.get().toString(), m_206406_(ItemInit.ABERRANT_INGOT.get()))
                .m_126127_('-', ItemInit.ABERRANT_STICK.get())
                .m_126132_(ItemInit.ABERRANT_STICK.get().toString(), m_206406_(ItemInit.ABERRANT_STICK.get()))
                .m_176500_(pRecipeOutput, "relativedimensions:aberrant_pickaxe_vanilla");
        //Axe
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, ItemInit.ABERRANT_AXE.get())
                .m_126130_("## ")
                .m_126130_("#- ")
                .m_126130_(" - ")
                .m_126127_('#', ItemInit.ABERRANT_INGOT.get())
                .m_126132_(ItemInit.ABERRANT_INGOT.get().toString(), m_206406_(ItemInit.ABERRANT_INGOT.get()))
                .m_126127_('-', ItemInit.ABERRANT_STICK.get())
                .m_126132_(ItemInit.ABERRANT_STICK.get().toString(), m_206406_(ItemInit.ABERRANT_STICK.get()))
                .m_176500_(pRecipeOutput, "relativedimensions:aberrant_axe_vanilla_left");



        //Conversion recipes

        //Stick from  aberrant planks
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.TOOLS, ItemInit.ABERRANT_STICK.get(), 4)
                .m_126211_(BlockInit.ABERRANT_PLANK.get(), 2)
                .m_126132_(BlockInit.ABERRANT_PLANK.get().toString(), m_206406_(BlockInit.ABERRANT_PLANK.get()))
                .m_176500_(pRecipeOutput, "relativedimensions:aberrant_stick_from_plank");

        //Ingot from block
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ItemInit.ABERRANT_INGOT.get(), 9)
                .m_126209_(BlockInit.ABERRANT_BLOCK.get())
                .m_126132_(BlockInit.ABERRANT_BLOCK.get().toString(), m_206406_(BlockInit.ABERRANT_BLOCK.get()))
                .m_176500_(pRecipeOutput, "relativedimensions:aberrant_ingot_from_block");

        //Plank from log
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, BlockInit.ABERRANT_PLANK.get(), 4)
                .m_126209_(BlockInit.ABERRANT_LOG.get())
                .m_126132_(BlockInit.ABERRANT_LOG.get().toString(), m_206406_(BlockInit.ABERRANT_LOG.get()))
                .m_176500_(pRecipeOutput, "relativedimensions:aberrant_plank_from_log");


        //Wood from log
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, BlockInit.ABERRANT_WOOD.get(), 3)
                .m_126211_(BlockInit.ABERRANT_LOG.get(), 4)
                .m_126132_(BlockInit.ABERRANT_LOG.get().toString(), m_206406_(BlockInit.ABERRANT_LOG.get()))
                .m_176500_(pRecipeOutput, "relativedimensions:aberrant_wood_from_log");


        ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, BlockInit.STRIPPED_ABERRANT_WOOD.get(), 3)
                .m_126211_(BlockInit.STRIPPED_ABERRANT_LOG.get(),4)
                .m_126132_(BlockInit.STRIPPED_ABERRANT_LOG.get().toString(), m_206406_(BlockInit.STRIPPED_ABERRANT_LOG.get()))
                .m_176500_(pRecipeOutput, "relativedimensions:stripepd_aberrant_wood_from_stripepd_log");

        //SDPT recipe
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ItemInit.AVID_SDPT.get())
                .m_126130_(" 0 ")
                .m_126130_(" # ")
                .m_126130_(" - ")
                .m_126127_('0', Items.f_42584_)
                .m_126127_('#', ItemInit.ABERRANT_INGOT.get())
                .m_126127_('-', ItemInit.ABERRANT_STICK.get())
                .m_126132_(Items.f_42584_.toString(), m_206406_(Items.f_42584_))
                .m_176500_(pRecipeOutput, "relativedimensions:avid_sdpt_recipe0");







    }



    /**
     * Fixes the smelting serializer and factory, and the "_from_smelting" suffix. The suffix keeps
     * its id apart from the blasting recipe for the same ingredient and result.
     */
    protected static void m_246272_(RecipeOutput recipeOutput, List<ItemLike> ingredientsList, RecipeCategory recipeCategory, ItemLike recipeResult, float recipeExp, int recipeTime, String recipeID) {
        m_245809_(recipeOutput, RecipeSerializer.f_44091_, SmeltingRecipe::new, ingredientsList, recipeCategory, recipeResult, recipeExp, recipeTime, recipeID, "_from_smelting");
    }
    /**
     * Same as the smelting helper, but with the blasting pair and "_from_blasting".
     */
    protected static void m_245412_(RecipeOutput recipeOutput, List<ItemLike> ingredientsList, RecipeCategory recipeCategory, ItemLike recipeResult, float recpieExp, int recipeTime, String recipeID) {
        m_245809_(recipeOutput, RecipeSerializer.f_44092_, BlastingRecipe::new, ingredientsList, recipeCategory, recipeResult, recpieExp, recipeTime, recipeID, "_from_blasting");
    }

    /**
     * recipeName is the suffix placed between the result part and the ingredient part of the
     * written id.
     */
    private static <T extends AbstractCookingRecipe> void m_245809_(
            RecipeOutput recipeOutput,
            RecipeSerializer<T> recipeSerializer,
            AbstractCookingRecipe.Factory<T> recipieFact,
            List<ItemLike> recipeIngredients,
            RecipeCategory recipeCategory,
            ItemLike recipeResult,
            float recipeExp,
            int recipeTime,
            String recipeID,
            String recipeName
    ) {
        // One recipe per ingredient. An empty list writes nothing.
        for (ItemLike itemlike : recipeIngredients) {
            // recipeID goes only to m_126145_. The id written is built in the last call, e.g.
            // "relativedimensions:" + result part + "_from_smelting" + "_" + ingredient part.
            SimpleCookingRecipeBuilder.m_247607_(Ingredient.m_43929_(itemlike), recipeCategory, recipeResult, recipeExp, recipeTime, recipeSerializer, recipieFact)
                    .m_126145_(recipeID)
                    .m_126132_(RecipeProvider.m_176602_(itemlike), RecipeProvider.m_206406_(itemlike))
                    .m_176500_(recipeOutput, "relativedimensions:" + RecipeProvider.m_176632_(recipeResult) + recipeName + "_" + RecipeProvider.m_176632_(itemlike));
        }
    }

}

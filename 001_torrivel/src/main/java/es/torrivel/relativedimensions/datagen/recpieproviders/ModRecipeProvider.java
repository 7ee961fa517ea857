/*
 * Generates the mod's crafting, smelting and blasting recipes as data. The nested Runner is the
 * data provider: it builds a ModRecipeProvider over the resolved registries and a RecipeOutput,
 * and buildRecipes then hands every recipe to that output through the builders' save calls. Ore
 * cooking goes through oreSmelting or oreBlasting. Both funnel into oreCooking, each with its own
 * serializer, recipe factory and id suffix. The other recipes are shaped or shapeless builder
 * chains written inline, using the items lookup and output fields that the RecipeProvider
 * superclass sets up from the constructor arguments.
 */
package es.torrivel.relativedimensions.datagen.recpieproviders;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.items.ModItemDefinitions;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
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
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {
    /**
     * Protected, so the nested Runner is what creates instances; the superclass stores both
     * arguments and derives from them the items lookup and output that every builder chain below
     * relies on.
     */
    protected ModRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        super(registries, output);
    }

    /**
     * Each chain ends in save, which writes one recipe under the given id, so ids must stay
     * distinct across this method. Where a chain calls unlockedBy twice, as for the sword, pickaxe
     * and axe, each call adds its own advancement criterion keyed by the item's toString name, and
     * either item unlocks the recipe. Pattern rows must share one width and every symbol in them
     * needs a define, while spaces stay empty slots. In shapeless recipes the requires count is
     * how many of that item the grid takes, e.g. 2 planks give 4 sticks.
     */
    @Override
    protected void buildRecipes(){

        //Smelt and blast aberrant ore into shards
        List<ItemLike> ingridients = List.of(ModBlockDefinitions.ABERRANT_ORE.get().asItem());
        // Each entry in ingridients gets its own smelting and blasting recipe, so adding an item
        // here adds two recipes. The string argument is not the written id; see oreCooking.
        oreSmelting(ingridients, RecipeCategory.MISC, ModItemDefinitions.ABERRANT_SHARD.get(), 0.5f, 200, "relativedimensions:aberrant_ingot_smelt");
        // Blasting yields the same shard in 120 ticks instead of 200 and grants 0.7 experience
        // instead of 0.5; at 20 ticks per second that is 6 seconds against 10.
        oreBlasting(ingridients, RecipeCategory.MISC, ModItemDefinitions.ABERRANT_SHARD.get(), 0.7f, 120, "relativedimensions:aberrant_ingot_blast");

        //Aberrant ingot from shards
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, ModItemDefinitions.ABERRANT_INGOT.get())
                .pattern("###")
                .define('#', ModItemDefinitions.ABERRANT_SHARD.get())
                .unlockedBy(ModItemDefinitions.ABERRANT_SHARD.get().toString(), has(ModItemDefinitions.ABERRANT_SHARD.get()))
                .save(output, "relativedimensions:aberrant_ingot_from_shard");


        //Aberrant block
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, ModBlockDefinitions.ABERRANT_BLOCK.get())
                .pattern("###")
                .pattern("###")
                .pattern("###")
                .define('#', ModItemDefinitions.ABERRANT_INGOT.get())
                .unlockedBy(ModItemDefinitions.ABERRANT_INGOT.get().toString(),has(ModItemDefinitions.ABERRANT_INGOT.get()))
                .save(output, "relativedimensions:aberrant_block_from_ingot");

        //Aberrant tools in vanilla form
        //Sword
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, ModItemDefinitions.ABERRANT_SWORD.get())
                .pattern(" # ")
                .pattern(" # ")
                .pattern(" - ")
                .define('#', ModItemDefinitions.ABERRANT_INGOT.get())
                .unlockedBy(ModItemDefinitions.ABERRANT_INGOT.get().toString(), has(ModItemDefinitions.ABERRANT_INGOT.get()))
                .define('-', ModItemDefinitions.ABERRANT_STICK.get())
                .unlockedBy(ModItemDefinitions.ABERRANT_STICK.get().toString(), has(ModItemDefinitions.ABERRANT_STICK.get()))
                .save(output, "relativedimensions:aberrant_sword_vanilla");
        //Pickaxe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, ModItemDefinitions.ABERRANT_PICK.get())
                .pattern("###")
                .pattern(" - ")
                .pattern(" - ")
                .define('#', ModItemDefinitions.ABERRANT_INGOT.get())
                .unlockedBy(ModItemDefinitions.ABERRANT_INGOT.get().toString(), has(ModItemDefinitions.ABERRANT_INGOT.get()))
                .define('-', ModItemDefinitions.ABERRANT_STICK.get())
                .unlockedBy(ModItemDefinitions.ABERRANT_STICK.get().toString(), has(ModItemDefinitions.ABERRANT_STICK.get()))
                .save(output, "relativedimensions:aberrant_pickaxe_vanilla");
        //Axe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, ModItemDefinitions.ABERRANT_AXE.get())
                .pattern("## ")
                .pattern("#- ")
                .pattern(" - ")
                .define('#', ModItemDefinitions.ABERRANT_INGOT.get())
                .unlockedBy(ModItemDefinitions.ABERRANT_INGOT.get().toString(), has(ModItemDefinitions.ABERRANT_INGOT.get()))
                .define('-', ModItemDefinitions.ABERRANT_STICK.get())
                .unlockedBy(ModItemDefinitions.ABERRANT_STICK.get().toString(), has(ModItemDefinitions.ABERRANT_STICK.get()))
                .save(output, "relativedimensions:aberrant_axe_vanilla_left");



        //Conversion recipes

        //Stick from  aberrant planks
        ShapelessRecipeBuilder.shapeless(items, RecipeCategory.TOOLS, ModItemDefinitions.ABERRANT_STICK.get(), 4)
                .requires(ModBlockDefinitions.ABERRANT_PLANK.get(), 2)
                .unlockedBy(ModBlockDefinitions.ABERRANT_PLANK.get().toString(), has(ModBlockDefinitions.ABERRANT_PLANK.get()))
                .save(output, "relativedimensions:aberrant_stick_from_plank");

        //Ingot from block
        ShapelessRecipeBuilder.shapeless(items, RecipeCategory.MISC, ModItemDefinitions.ABERRANT_INGOT.get(), 9)
                .requires(ModBlockDefinitions.ABERRANT_BLOCK.get())
                .unlockedBy(ModBlockDefinitions.ABERRANT_BLOCK.get().toString(), has(ModBlockDefinitions.ABERRANT_BLOCK.get()))
                .save(output, "relativedimensions:aberrant_ingot_from_block");

        //Plank from log
        ShapelessRecipeBuilder.shapeless(items, RecipeCategory.BUILDING_BLOCKS, ModBlockDefinitions.ABERRANT_PLANK.get(), 4)
                .requires(ModBlockDefinitions.ABERRANT_LOG.get())
                .unlockedBy(ModBlockDefinitions.ABERRANT_LOG.get().toString(), has(ModBlockDefinitions.ABERRANT_LOG.get()))
                .save(output, "relativedimensions:aberrant_plank_from_log");


        //Wood from log
        ShapelessRecipeBuilder.shapeless(items, RecipeCategory.BUILDING_BLOCKS, ModBlockDefinitions.ABERRANT_WOOD.get(), 3)
                .requires(ModBlockDefinitions.ABERRANT_LOG.get(), 4)
                .unlockedBy(ModBlockDefinitions.ABERRANT_LOG.get().toString(), has(ModBlockDefinitions.ABERRANT_LOG.get()))
                .save(output, "relativedimensions:aberrant_wood_from_log");


        // Same 4-to-3 ratio as the wood recipe above, with stripped logs in and stripped wood out,
        // unlocked by holding a stripped log.
        ShapelessRecipeBuilder.shapeless(items, RecipeCategory.BUILDING_BLOCKS, ModBlockDefinitions.ABERRANT_STRIPPED_WOOD.get(), 3)
                .requires(ModBlockDefinitions.ABERRANT_STRIPPED_LOG.get(),4)
                .unlockedBy(ModBlockDefinitions.ABERRANT_STRIPPED_LOG.get().toString(), has(ModBlockDefinitions.ABERRANT_STRIPPED_LOG.get()))
                .save(output, "relativedimensions:stripepd_aberrant_wood_from_stripepd_log");

        //SDPT recipe
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, ModItemDefinitions.AVID_SDPT.get())
                .pattern(" 0 ")
                .pattern(" # ")
                .pattern(" - ")
                .define('0', Items.ENDER_PEARL)
                .define('#', ModItemDefinitions.ABERRANT_INGOT.get())
                .define('-', ModItemDefinitions.ABERRANT_STICK.get())
                .unlockedBy(Items.ENDER_PEARL.toString(), has(Items.ENDER_PEARL))
                .save(output, "relativedimensions:avid_sdpt_recipe0");







    }



    /**
     * Routes to oreCooking with the smelting serializer and the SmeltingRecipe constructor, adding
     * "_from_smelting" to each written id; recipeID only ends up as the recipe group.
     */
    protected void oreSmelting(List<ItemLike> ingredientsList, RecipeCategory recipeCategory, ItemLike recipeResult, float recipeExp, int recipeTime, String recipeID) {
        oreCooking(RecipeSerializer.SMELTING_RECIPE, SmeltingRecipe::new, ingredientsList, recipeCategory, recipeResult, recipeExp, recipeTime, recipeID, "_from_smelting");
    }
    /**
     * Blasting counterpart of oreSmelting: it takes the same arguments but passes the blasting
     * serializer, the BlastingRecipe constructor and "_from_blasting" for the id.
     */
    protected void oreBlasting(List<ItemLike> ingredientsList, RecipeCategory recipeCategory, ItemLike recipeResult, float recpieExp, int recipeTime, String recipeID) {
        oreCooking(RecipeSerializer.BLASTING_RECIPE, BlastingRecipe::new, ingredientsList, recipeCategory, recipeResult, recpieExp, recipeTime, recipeID, "_from_blasting");
    }

    /**
     * Bounding T to AbstractCookingRecipe ties the serializer and the factory to one recipe type,
     * so a smelting serializer cannot be paired with a blasting factory.
     */
    private <T extends AbstractCookingRecipe> void oreCooking(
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
        // Writes one recipe per ingredient, so an empty list writes nothing and a repeated entry
        // would produce the same id twice. The unlock criterion is named by getHasName, which is
        // "has_" plus the ingredient's item name, and the same ingredient is both the cooked input
        // and the unlock trigger.
        for (ItemLike itemlike : recipeIngredients) {
            // recipeID goes only to group. The id written is built in the last call, e.g.
            // "relativedimensions:" + result part + "_from_smelting" + "_" + ingredient part.
            SimpleCookingRecipeBuilder.generic(Ingredient.of(itemlike), recipeCategory, recipeResult, recipeExp, recipeTime, recipeSerializer, recipieFact)
                    .group(recipeID)
                    .unlockedBy(getHasName(itemlike), has(itemlike))
                    .save(output, "relativedimensions:" + getItemName(recipeResult) + recipeName + "_" + getItemName(itemlike));
        }
    }

    /**
     * The data provider: builds a ModRecipeProvider over the registries and writes what it saves.
     */
    public static class Runner extends RecipeProvider.Runner {
        /**
         * The registries arrive as a future; the superclass resolves it and only then calls
         * createRecipeProvider with the finished lookup.
         */
        public Runner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            super(output, registries);
        }

        @Override
        protected RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
            // A new provider per call, bound to the lookup and output the runner supplies.
            return new ModRecipeProvider(registries, output);
        }

        @Override
        public String getName() {
            // Display name the data generator reports for this provider.
            return "Relative Dimensions recipes";
        }
    }
}

/*
 * Builds the same inputs as ParticleReboundRecipeBuilder, but save emits a
 * ParticleReboundRecombinationRecipe. The constructors pass straight to the parent, so defaults
 * such as 10 experience, cooking time 260 and an empty special result come from there. ingredient,
 * fuel and getSlotIngredients are overridden with identical bodies only to narrow their return
 * type. This lets a call chain keep the static type of this class.
 */
package es.torrivel.relativedimensions.datagen.recipes.builder;

import es.torrivel.relativedimensions.recipes.particlerebound.ParticleReboundRecombinationRecipe;

import java.util.Map;
import java.util.Optional;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.criterion.RecipeUnlockedTrigger;
import net.minecraft.core.HolderGetter;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import org.jetbrains.annotations.NotNull;

public class ParticleReboundRecombinationRecipeBuilder extends ParticleReboundRecipeBuilder {

    public ParticleReboundRecombinationRecipeBuilder(HolderGetter<Item> items, ItemLike result, Block targetBlock) {
        super(items, result, targetBlock);
    }

    public ParticleReboundRecombinationRecipeBuilder(
            HolderGetter<Item> items,
            ItemLike result,
            int count,
            Block targetBlock
    ) {
        super(items, result, count, targetBlock);
    }

    public ParticleReboundRecombinationRecipeBuilder(
            HolderGetter<Item> items,
            ItemStackTemplate result,
            Optional<ItemStackTemplate> specialResult,
            Block targetBlock
    ) {
        super(items, result, specialResult, targetBlock);
    }

    public ParticleReboundRecombinationRecipeBuilder(
            HolderGetter<Item> items,
            ItemLike result,
            Block targetBlock,
            float experience,
            int cookingTime
    ) {
        super(items, result, targetBlock, experience, cookingTime);
    }

    /**
     * Same key rule as the parent: the slot number as a string, replacing any earlier ingredient
     * under that key.
     */
    @Override
    public ParticleReboundRecombinationRecipeBuilder ingredient(int slot, Ingredient ingredient) {
        slotIngredients.put(String.valueOf(slot), ingredient);
        return this;
    }

    /**
     * Fuel slot n is stored under key n + 8, so fuel(0, x) and ingredient(8, x) write the same
     * key.
     */
    @Override
    public ParticleReboundRecombinationRecipeBuilder fuel(int slot, Ingredient ingredient) {
        slotIngredients.put(String.valueOf(slot + 8), ingredient);
        return this;
    }

    /**
     * Returns the live map inherited from the parent field; changes made through it reach the
     * recipe built by save.
     */
    @Override
    public Map<String, Ingredient> getSlotIngredients() {
        return slotIngredients;
    }

    @Override
    public void save(@NotNull RecipeOutput output, @NotNull ResourceKey<Recipe<?>> key) {
        // Unlocks on recipe unlock or on any criterion from the base builder, using the OR
        // strategy, and rewards the recipe.
        Advancement.Builder advancement = output.advancement()
                .addCriterion("has_the_recipe", RecipeUnlockedTrigger.unlocked(key))
                .rewards(AdvancementRewards.Builder.recipe(key))
                .requirements(AdvancementRequirements.Strategy.OR);
        criteria.forEach(advancement::addCriterion);

        // Receives the same six values the parent passes to ParticleReboundRecipe; only the recipe
        // type differs.
        ParticleReboundRecombinationRecipe recipe = new ParticleReboundRecombinationRecipe(
                targetBlock, slotIngredients, result, specialResult, experience, cookingTime
        );
        // The advancement id gets a "recipes/" prefix on the recipe key's path.
        output.accept(key, recipe, advancement.build(key.identifier().withPrefix("recipes/")));
    }
}

/*
 * Collects the inputs of a particle rebound recipe and writes it to a RecipeOutput together with
 * an unlock advancement. The inputs are a target block, ingredients keyed by slot, a result, an
 * optional special result, experience and cooking time. Callers pick a constructor, chain
 * ingredient, fuel, experience and cookingTime, and call save last; save reads the field values
 * current at that moment. ingredient and fuel share one map, with fuel slots stored eight keys
 * above the slot number given.
 */
package es.torrivel.relativedimensions.datagen.recipes.builder;

import es.torrivel.relativedimensions.datagen.recipes.SimpleRecipeBuilder;
import es.torrivel.relativedimensions.recipes.particlerebound.ParticleReboundRecipe;

import java.util.HashMap;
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

public class ParticleReboundRecipeBuilder extends SimpleRecipeBuilder {
	protected final Block targetBlock;
	/**
	 * Maps a slot number, written as a string, to its ingredient. A second put for the same key
	 * replaces the first.
	 */
	protected final Map<String, Ingredient> slotIngredients;
	/**
	 * Empty in every constructor except the one that takes it as an argument.
	 */
	protected final Optional<ItemStackTemplate> specialResult;
	float experience;
	int cookingTime;

	public ParticleReboundRecipeBuilder(HolderGetter<Item> items, ItemLike result, Block targetBlock) {
		super(items, result);
		slotIngredients = new HashMap<>();
		specialResult = Optional.empty();
		this.targetBlock = targetBlock;
		// Defaults are 10 experience and a cooking time of 260. Only the last constructor or the
		// setters change them.
		experience = 10;
		cookingTime = 260;
	}

	public ParticleReboundRecipeBuilder(HolderGetter<Item> items, ItemLike result, int count, Block targetBlock) {
		super(items, result, count);
		slotIngredients = new HashMap<>();
		specialResult = Optional.empty();
		this.targetBlock = targetBlock;
		experience = 10;
		cookingTime = 260;
	}

	public ParticleReboundRecipeBuilder(
			HolderGetter<Item> items,
			ItemStackTemplate result,
			Optional<ItemStackTemplate> specialResult,
			Block targetBlock
	) {
		super(items, result);
		slotIngredients = new HashMap<>();
		this.specialResult = specialResult;
		this.targetBlock = targetBlock;
		experience = 10;
		cookingTime = 260;
	}

	public ParticleReboundRecipeBuilder(
			HolderGetter<Item> items,
			ItemLike result,
			Block targetBlock,
			float experience,
			int cookingTime
	) {
		super(items, result);
		slotIngredients = new HashMap<>();
		specialResult = Optional.empty();
		this.targetBlock = targetBlock;
		this.experience = experience;
		this.cookingTime = cookingTime;
	}

	public ParticleReboundRecipeBuilder ingredient(int slot, Ingredient ingredient) {
		slotIngredients.put(String.valueOf(slot), ingredient);
		return this;
	}

	/**
	 * Fuel slot n is stored under key n + 8, so fuel(0, x) lands under "8". ingredient(8, x) would
	 * write the same key and overwrite it.
	 */
	public ParticleReboundRecipeBuilder fuel(int slot, Ingredient ingredient) {
		slotIngredients.put(String.valueOf(slot + 8), ingredient);
		return this;
	}

	/**
	 * Returns the live map, so changes made through it reach the recipe built by a later save.
	 */
	public Map<String, Ingredient> getSlotIngredients() {
		return slotIngredients;
	}

	public ParticleReboundRecipeBuilder experience(float exp) {
		this.experience = exp;
		return this;
	}

	public ParticleReboundRecipeBuilder cookingTime(int time) {
		this.cookingTime = time;
		return this;
	}

	@Override
	public void save(@NotNull RecipeOutput output, @NotNull ResourceKey<Recipe<?>> key) {
		// The advancement unlocks when the recipe is unlocked, or, because the strategy is OR,
		// when any criterion added through the base builder is met. Its reward grants the recipe.
		Advancement.Builder advancement = output.advancement()
				.addCriterion("has_the_recipe", RecipeUnlockedTrigger.unlocked(key))
				.rewards(AdvancementRewards.Builder.recipe(key))
				.requirements(AdvancementRequirements.Strategy.OR);
		criteria.forEach(advancement::addCriterion);

		// The recipe is built at save time, so setter calls made after save do not affect what was
		// written.
		ParticleReboundRecipe recipe = new ParticleReboundRecipe(
				targetBlock, slotIngredients, result, specialResult, experience, cookingTime
		);
		// The advancement id is the recipe id with a "recipes/" path prefix. For example, a key
		// with path "x" yields advancement path "recipes/x" in the same namespace.
		output.accept(key, recipe, advancement.build(key.identifier().withPrefix("recipes/")));
	}
}

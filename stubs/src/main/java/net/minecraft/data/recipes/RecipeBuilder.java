// Stand-in for Minecraft's RecipeBuilder: a recipe being built, saved under a key or a written id.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.criterion.RecipeUnlockedTrigger;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;

import java.util.Map;

/**
 * Lacks Minecraft's save(output) that names the recipe after its result item, so every save here
 * needs a key or an id.
 */
public interface RecipeBuilder {
    RecipeBuilder unlockedBy(String name, Criterion<?> criterion);

    RecipeBuilder group(String group);

    void save(RecipeOutput output, ResourceKey<Recipe<?>> key);

    default void save(RecipeOutput output, String id) {
        save(output, ResourceKey.create(Registries.RECIPE, Identifier.parse(id)));
    }

    /** The unlock advancement vanilla builders give: the recipe itself, or any of the criteria. */
    static Advancement.Builder unlockAdvancement(RecipeOutput output, ResourceKey<Recipe<?>> key, Map<String, Criterion<?>> criteria) {
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + key.identifier());
        }
        Advancement.Builder advancement = output.advancement()
                .addCriterion("has_the_recipe", RecipeUnlockedTrigger.unlocked(key))
                .rewards(AdvancementRewards.Builder.recipe(key))
                .requirements(AdvancementRequirements.Strategy.OR);
        criteria.forEach(advancement::addCriterion);
        return advancement;
    }
}

// Stand-in for Minecraft's AbstractCookingRecipe: one ingredient cooked into a result, with experience and time.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.Level;

import java.util.List;
import java.util.Optional;

/**
 * Both decoding and recipe book lookup differ from Minecraft here: every codec field is required,
 * and no recipe book category is given.
 */
public abstract class AbstractCookingRecipe implements Recipe<RecipeInput> {
    protected final String group;
    protected final String category;
    protected final Ingredient input;
    protected final ItemStackTemplate result;
    protected final float experience;
    protected final int cookingTime;

    protected AbstractCookingRecipe(String group, String category, Ingredient input, ItemStackTemplate result,
                                    float experience, int cookingTime) {
        this.group = group;
        this.category = category;
        this.input = input;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    /**
     * All six fields are required here, while Minecraft's cooking codec fills in a missing group,
     * category, experience or cooking time.
     */
    static <T extends AbstractCookingRecipe> MapCodec<T> codec(Factory<T> factory) {
        return RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.STRING.fieldOf("group").forGetter(r -> r.group),
                Codec.STRING.fieldOf("category").forGetter(r -> r.category),
                Ingredient.CODEC.fieldOf("ingredient").forGetter(r -> r.input),
                ItemStackTemplate.CODEC.fieldOf("result").forGetter(r -> r.result),
                Codec.FLOAT.fieldOf("experience").forGetter(r -> r.experience),
                Codec.INT.fieldOf("cookingtime").forGetter(r -> r.cookingTime)
        ).apply(instance, factory::create));
    }

    @Override
    public boolean matches(RecipeInput input, Level level) {
        return this.input.test(input.getItem(0));
    }

    @Override
    public ItemStack assemble(RecipeInput input) {
        return result.create();
    }

    @Override
    public String group() {
        return group;
    }

    @Override
    public PlacementInfo placementInfo() {
        return PlacementInfo.createFromOptionals(List.of(Optional.of(input)));
    }

    /**
     * This always returns null here, where Minecraft picks a category from the recipe's kind and
     * book category.
     */
    @Override
    public RecipeBookCategory recipeBookCategory() {
        return null;
    }

    @FunctionalInterface
    public interface Factory<T extends AbstractCookingRecipe> {
        T create(String group, String category, Ingredient input, ItemStackTemplate result, float experience, int cookingTime);
    }
}

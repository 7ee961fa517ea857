// Stand-in for Minecraft's ShapedRecipe: a crafting pattern with its keys and result (no crafting grid here).
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.Level;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public record ShapedRecipe(String group, String category, List<String> pattern, Map<Character, Ingredient> key,
                           ItemStackTemplate result) implements Recipe<RecipeInput> {
    /**
     * Every field is required and nothing is checked: a key string is cut to its first character.
     * Minecraft wants exactly one non-space character, checks the pattern's rows and fills in a
     * missing group or category.
     */
    public static final MapCodec<ShapedRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.STRING.fieldOf("group").forGetter(ShapedRecipe::group),
            Codec.STRING.fieldOf("category").forGetter(ShapedRecipe::category),
            Codec.STRING.listOf().fieldOf("pattern").forGetter(ShapedRecipe::pattern),
            Codec.unboundedMap(Codec.STRING.xmap(s -> s.charAt(0), String::valueOf), Ingredient.CODEC).fieldOf("key").forGetter(ShapedRecipe::key),
            ItemStackTemplate.CODEC.fieldOf("result").forGetter(ShapedRecipe::result)
    ).apply(instance, ShapedRecipe::new));

    /**
     * This throws for any input, where Minecraft matches the crafting grid against the pattern.
     */
    @Override
    public boolean matches(RecipeInput input, Level level) {
        throw new UnsupportedOperationException("The stand-in has no crafting grid");
    }

    @Override
    public ItemStack assemble(RecipeInput input) {
        return result.create();
    }

    @Override
    public RecipeSerializer<ShapedRecipe> getSerializer() {
        return RecipeSerializer.SHAPED_RECIPE;
    }

    @Override
    public RecipeType<Recipe<RecipeInput>> getType() {
        return RecipeType.CRAFTING;
    }

    @Override
    public PlacementInfo placementInfo() {
        return PlacementInfo.createFromOptionals(String.join("", pattern).chars().mapToObj(c -> Optional.ofNullable(key.get((char) c))).toList());
    }

    @Override
    public RecipeBookCategory recipeBookCategory() {
        return null;
    }
}

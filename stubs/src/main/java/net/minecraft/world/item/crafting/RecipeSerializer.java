// Stand-in for Minecraft's RecipeSerializer: the codecs of one kind of recipe.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record RecipeSerializer<T extends Recipe<?>>(MapCodec<T> codec, StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) {
    public static final RecipeSerializer<ShapedRecipe> SHAPED_RECIPE = register("crafting_shaped", ShapedRecipe.CODEC);
    public static final RecipeSerializer<ShapelessRecipe> SHAPELESS_RECIPE = register("crafting_shapeless", ShapelessRecipe.CODEC);
    public static final RecipeSerializer<SmeltingRecipe> SMELTING_RECIPE = register("smelting", AbstractCookingRecipe.codec(SmeltingRecipe::new));
    public static final RecipeSerializer<BlastingRecipe> BLASTING_RECIPE = register("blasting", AbstractCookingRecipe.codec(BlastingRecipe::new));

    /** Vanilla's own serializers; the data run writes only their JSON. */
    private static <T extends Recipe<?>> RecipeSerializer<T> register(String name, MapCodec<T> codec) {
        // The stream codec is always null here, so these serializers cannot send recipes over the
        // network. Minecraft's serializers each carry one.
        return Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, Identifier.withDefaultNamespace(name), new RecipeSerializer<>(codec, null));
    }
}

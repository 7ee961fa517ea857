/*
 * Holds the two recipe serializers in static holders that ModRecipeSerializers fills during its
 * static initialization. Recipe classes read them through get, so ModRecipeSerializers must be
 * initialized before a recipe asks for its serializer.
 */
package es.torrivel.relativedimensions.recipes;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.world.item.crafting.RecipeSerializer;

public class ModRecipeSerializerDefinitions {

    /**
     * Receives the particle_rebound registry holder. ParticleReboundRecipe.getSerializer reads it.
     */
    public static final OnceSupplier<RecipeSerializer<?>> PARTICLE_REBOUND_SERIALIZER = new OnceSupplier<>();
    public static final OnceSupplier<RecipeSerializer<?>> PARTICLE_REBOUND_RECOMBINATION_SERIALIZER = new OnceSupplier<>();


    // For registry usage only
    public static void initParticleReboundRecipeSerializer(Supplier<RecipeSerializer<?>> supplier) {
        PARTICLE_REBOUND_SERIALIZER.set(supplier);
    }

    public static void initParticleReboundRecombinationRecipeSerializer(Supplier<RecipeSerializer<?>> supplier) {
        PARTICLE_REBOUND_RECOMBINATION_SERIALIZER.set(supplier);
    }

}

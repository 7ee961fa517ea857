/*
 * Creates the recipe serializer registry and queues two serializers. Each pairs a recipe class's
 * MapCodec, for data files, with its StreamCodec, for network sync. Each returned holder is passed
 * to ModRecipeSerializerDefinitions, so recipes reach their serializer without referring to this
 * registry.
 */
package es.torrivel.relativedimensions.recipes;

import es.torrivel.relativedimensions.recipes.particlerebound.ParticleReboundRecipe;
import es.torrivel.relativedimensions.recipes.particlerebound.ParticleReboundRecombinationRecipe;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipeSerializers {
    /**
     * Must be declared above the static block, because static initializers run in textual order
     * and the block needs this field to be non-null.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "relativedimensions");

    public static void register(IEventBus eventBus) {
        RECIPE_SERIALIZERS.register(eventBus);
    }

    static {
        // The lambda runs when the registry is filled, not at class initialization, so the codec
        // fields are read at that point.
        ModRecipeSerializerDefinitions.initParticleReboundRecipeSerializer(
                RECIPE_SERIALIZERS.register("particle_rebound", () ->
                        new RecipeSerializer<>(ParticleReboundRecipe.CODEC, ParticleReboundRecipe.STREAM_CODEC)));

        // Uses the subclass codecs, so data under this id decodes to
        // ParticleReboundRecombinationRecipe with its own matching rule.
        ModRecipeSerializerDefinitions.initParticleReboundRecombinationRecipeSerializer(
                RECIPE_SERIALIZERS.register("particle_rebound_recombination", () ->
                        new RecipeSerializer<>(
                                ParticleReboundRecombinationRecipe.CODEC,
                                ParticleReboundRecombinationRecipe.STREAM_CODEC

                        )));
    }


}

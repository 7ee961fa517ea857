/*
 * Creates the recipe type registry and queues two types, particle_rebound and
 * particle_rebound_recombination, handing each holder to ModRecipeTypeDefinitions. Each type is an
 * anonymous RecipeType whose only behavior is toString, which returns the namespaced id.
 */
package es.torrivel.relativedimensions.recipes;

import es.torrivel.relativedimensions.recipes.particlerebound.ParticleReboundRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipeTypes {
    /**
     * Must stay above the static block that registers into it, since static fields and blocks
     * initialize in textual order.
     */
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "relativedimensions");

    public static void register(IEventBus bus) {
        RECIPE_TYPES.register(bus);
    }


    static {
        ModRecipeTypeDefinitions.initParticleReboundRecipeType(
                RECIPE_TYPES.register("particle_rebound", () -> new RecipeType<ParticleReboundRecipe>() {
                    // The returned text repeats the namespace and the registered name. Change both
                    // together so logs show the real id.
                    @Override
                    public String toString() {
                        return "relativedimensions:particle_rebound";
                    }
                })
        );

        ModRecipeTypeDefinitions.initParticleReboundRecombinationRecipeType(
                RECIPE_TYPES.register("particle_rebound_recombination", () -> new RecipeType<ParticleReboundRecipe>() {
                    @Override
                    public String toString() {
                        return "relativedimensions:particle_rebound_recombination";
                    }
                })
        );
    }

}

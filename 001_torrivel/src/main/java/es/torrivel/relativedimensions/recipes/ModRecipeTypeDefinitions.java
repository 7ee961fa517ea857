/*
 * Keeps static holders for the two recipe types, filled by ModRecipeTypes when that class
 * initializes. Each recipe's getType reads one of them, so ModRecipeTypes has to be initialized
 * before getType is called.
 */
package es.torrivel.relativedimensions.recipes;

import es.torrivel.relativedimensions.recipes.particlerebound.ParticleReboundRecipe;
import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.world.item.crafting.RecipeType;

public class ModRecipeTypeDefinitions {

    public static final OnceSupplier<RecipeType<ParticleReboundRecipe>> PARTICLE_REBOUND_TYPE = new OnceSupplier<>();
    /**
     * Typed with ParticleReboundRecipe. The recombination recipe that returns this holder is a
     * subclass of that class.
     */
    public static final OnceSupplier<RecipeType<ParticleReboundRecipe>> PARTICLE_REBOUND_RECOMBINATION_TYPE = new OnceSupplier<>();


    // For registry usage only
    public static void initParticleReboundRecipeType(Supplier<RecipeType<ParticleReboundRecipe>> supplier) {
        PARTICLE_REBOUND_TYPE.set(supplier);
    }

    public static void initParticleReboundRecombinationRecipeType(Supplier<RecipeType<ParticleReboundRecipe>> supplier) {
        PARTICLE_REBOUND_RECOMBINATION_TYPE.set(supplier);
    }
}

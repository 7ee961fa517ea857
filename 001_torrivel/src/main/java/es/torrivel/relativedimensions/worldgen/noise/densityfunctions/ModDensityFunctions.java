/*
 * Holds a density function registry key for relativedimensions:base_3d_noise and a bootstrap hook
 * that takes the density function bootstrap context.
 */
package es.torrivel.relativedimensions.worldgen.noise.densityfunctions;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.DensityFunction;

public class ModDensityFunctions {

    /**
     * Resolves to the path base_3d_noise, not to a name taken from the field.
     */
    public static final ResourceKey<DensityFunction> EASY_ABS = ResourceKey.create(Registries.DENSITY_FUNCTION, Identifier.fromNamespaceAndPath("relativedimensions", "base_3d_noise"));

    public static void bootstrap(BootstrapContext<DensityFunction> context){

    }
}

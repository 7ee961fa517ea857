/*
 * Builds and registers the custom router settings for the l0 layout. bootstrap fetches the
 * registered normal noise, samples it flat in Y, takes its absolute value as a ridge mask and
 * subtracts a threshold to get a carving value. The two functions fill a CustomNoiseRouter, which
 * is wrapped in CustomNoiseRouterGenSettings and registered under BACKROOMS_L0_CUSTOM_ROUTER.
 */
package es.torrivel.relativedimensions.worldgen.noise.noisegenerator;

import es.torrivel.relativedimensions.registries.ModRegistries;
import es.torrivel.relativedimensions.worldgen.noise.noisefunctions.ModNoiseFunctions;
import es.torrivel.relativedimensions.worldgen.noise.noiserouter.CustomNoiseRouter;
import es.torrivel.relativedimensions.worldgen.noise.noiserouter.CustomNoiseRouterGenSettings;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.DensityFunctions;

public class ModCustomNoiseGenSettings {
    public static final ResourceKey<CustomNoiseRouterGenSettings> BACKROOMS_L0_CUSTOM_ROUTER = registerKey("l0_custom_router");

    public static ResourceKey<CustomNoiseRouterGenSettings> registerKey(String plocation){
        return ResourceKey.create(ModRegistries.CUSTOM_NOISE_ROUTER_REGISTRY, Identifier.fromNamespaceAndPath("relativedimensions", plocation));
    }

    /**
     * getOrThrow fails if the noise parameters are not yet in the noise registry. A yScale of 0
     * makes samples ignore Y, and an xzScale of 0.02 stretches the pattern so that one noise unit
     * spans 50 blocks.
     */
    public static void bootstrap(BootstrapContext<CustomNoiseRouterGenSettings> bootstrapContext){
        //Pillars, corridors
        DensityFunction preliminary_surface = DensityFunctions.noise(bootstrapContext.lookup(Registries.NOISE).getOrThrow(ModNoiseFunctions.BACKROOMS_NORMAL_NOISE_1), 0.02, 0.);

        DensityFunction preliminary_surface_variation_1 = DensityFunctions.noise(bootstrapContext.lookup(Registries.NOISE).getOrThrow(ModNoiseFunctions.BACKROOMS_NORMAL_NOISE_1), 0.1, 0.);

        //Absolute value of the noise, so values near 0.0 form the lines
        DensityFunction hollow_ridge_mask = DensityFunctions.Mapped.create(DensityFunctions.Mapped.Type.ABS, preliminary_surface);

        // Subtract a threshold from the ridge mask
        DensityFunction path_carver = DensityFunctions.add(
                DensityFunctions.constant(-0.15), // Threshold
                hollow_ridge_mask
        );

        // The jitter slot gets |n| - 0.15, which is negative only within 0.15 of a zero line: n =
        // 0.1 gives -0.05, and n = -0.4 gives 0.25.
        CustomNoiseRouter customNoiseRouter = new CustomNoiseRouter(hollow_ridge_mask, path_carver);
        CustomNoiseRouterGenSettings testSettings = new CustomNoiseRouterGenSettings(customNoiseRouter);

        bootstrapContext.register(BACKROOMS_L0_CUSTOM_ROUTER, testSettings);
    }
}

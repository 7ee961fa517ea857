/*
 * Gives other code a static handle to the aberrant foliage placer type, filled in by
 * ModFoliagePlacerTypes when it registers that type.
 */
package es.torrivel.relativedimensions.worldgen.features.treegen;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

public class ModFoliagePlacerTypesDefinitions {
    public static final OnceSupplier<FoliagePlacerType<?>> ABERRANT_FOLIAGE_PLACER = new OnceSupplier<>();

    /**
     * Receives the supplier returned by the deferred register.
     */
    public static void initAberrantFoliagePlacer(Supplier<FoliagePlacerType<?>> supplier) {
        ABERRANT_FOLIAGE_PLACER.set(supplier);
    }
}

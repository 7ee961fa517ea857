/*
 * Gives other code a static handle to the aberrant trunk placer type, filled in by
 * ModTrunkPlacerTypes when it registers that type.
 */
package es.torrivel.relativedimensions.worldgen.features.treegen;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public class ModTrunkPlacerTypesDefinitions {
    public static final OnceSupplier<TrunkPlacerType<?>> ABERRANT_TRUNK_PLACER = new OnceSupplier<>();

    /**
     * Receives the supplier returned by the deferred register.
     */
    public static void initAberrantTrunkPlacer(Supplier<TrunkPlacerType<?>> supplier) {
        ABERRANT_TRUNK_PLACER.set(supplier);
    }
}

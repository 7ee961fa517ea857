/*
 * Holds the registered level 0 Backrooms carver for lookup elsewhere. ModCarvers fills it from its
 * static initializer by passing its DeferredRegister entry to initBaseL0Carver.
 */
package es.torrivel.relativedimensions.worldgen.carver;

import es.torrivel.relativedimensions.tools.OnceSupplier;
import es.torrivel.relativedimensions.worldgen.carver.backrooms.BackroomsCarverConfiguration;

import java.util.function.Supplier;

import net.minecraft.world.level.levelgen.carver.WorldCarver;

public class ModCarverDefinitions {
    public static final OnceSupplier<WorldCarver<BackroomsCarverConfiguration>> BASE_L0_CARVER = new OnceSupplier<>();

    public static void initBaseL0Carver(Supplier<WorldCarver<BackroomsCarverConfiguration>> carverSupplier) {
        BASE_L0_CARVER.set(carverSupplier);
    }
}

/*
 * Holds the registered level 0 Backrooms chunk generator codec. ModChunkGenerators fills it from
 * its static initializer by passing its DeferredRegister entry to initBackroomsChunkGenerator.
 */
package es.torrivel.relativedimensions.worldgen.chunkgenerator;

import com.mojang.serialization.MapCodec;

import es.torrivel.relativedimensions.tools.OnceSupplier;
import es.torrivel.relativedimensions.worldgen.chunkgenerator.generators.BackroomsChunkGenerator;

import java.util.function.Supplier;

public class ModChunkGeneratorDefinitions {
    public static final OnceSupplier<MapCodec<BackroomsChunkGenerator>> BACKROOMS_CHUNKGEN_LEVEL0 = new OnceSupplier<>();

    public static void initBackroomsChunkGenerator(Supplier<MapCodec<BackroomsChunkGenerator>> chunkGeneratorMapCodec) {
        BACKROOMS_CHUNKGEN_LEVEL0.set(chunkGeneratorMapCodec);
    }
}

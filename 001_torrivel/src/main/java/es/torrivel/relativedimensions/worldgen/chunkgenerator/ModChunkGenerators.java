/*
 * Registers the Backrooms chunk generator codec in the chunk generator registry under the
 * relativedimensions namespace and hands its entry to ModChunkGeneratorDefinitions.
 */
package es.torrivel.relativedimensions.worldgen.chunkgenerator;

import com.mojang.serialization.MapCodec;

import es.torrivel.relativedimensions.worldgen.chunkgenerator.generators.BackroomsChunkGenerator;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModChunkGenerators {
    public static final DeferredRegister<MapCodec<? extends ChunkGenerator>> CHUNK_GENERATORS = DeferredRegister.create(Registries.CHUNK_GENERATOR, "relativedimensions");

    static {
        // The supplier returns the existing static BackroomsChunkGenerator.CODEC rather than a new
        // one. Because this runs in the static initializer, the entry exists before register
        // attaches the register to the bus.
        ModChunkGeneratorDefinitions.initBackroomsChunkGenerator(CHUNK_GENERATORS.register("backrooms_chunk_generator", () -> BackroomsChunkGenerator.CODEC));
    }

    public static void register(IEventBus eventBus) {
        CHUNK_GENERATORS.register(eventBus);
    }
}

/*
 * Registers BackroomsChunkGenerator0's CODEC as backrooms_chunk_generator under
 * relativedimensions, so a saved generator of that type can be looked up and decoded by name.
 * register must receive the mod event bus before registries fire.
 */
package es.torrivel.relativedimensions.worldgen.chunkgenerator;

import com.mojang.serialization.Codec;

import es.torrivel.relativedimensions.worldgen.chunkgenerator.chunkgenerator.BackroomsChunkGenerator0;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModChunkGenerators {
    public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GENERATORS = DeferredRegister.create(Registries.f_256783_, "relativedimensions");

    /**
     * The supplier returns the existing static codec rather than a new one, so every lookup of
     * this entry sees the same Codec instance.
     */
    public static final RegistryObject<Codec<BackroomsChunkGenerator0>> BACKROOMS_CHUNK_GENERATOR = CHUNK_GENERATORS.register("backrooms_chunk_generator", () -> BackroomsChunkGenerator0.CODEC);


    public static void register(IEventBus bus) {
        CHUNK_GENERATORS.register(bus);
    }
}

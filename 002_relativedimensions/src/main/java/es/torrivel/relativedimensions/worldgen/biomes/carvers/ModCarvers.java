/*
 * Registers a single world carver, btree_carver, in the relativedimensions namespace, backed by
 * BinaryTreeMazeCarver. register must be given the mod event bus, or the deferred entry is never
 * added to the carver registry.
 */
package es.torrivel.relativedimensions.worldgen.biomes.carvers;

import es.torrivel.relativedimensions.shared.chunkAPI.mazeAPI.BTree.BinaryTreeMazeCarver;

import net.minecraft.world.level.levelgen.carver.CaveCarverConfiguration;
import net.minecraft.world.level.levelgen.carver.WorldCarver;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModCarvers {
    public static final DeferredRegister<WorldCarver<?>> CARVERS = DeferredRegister.create(ForgeRegistries.Keys.WORLD_CARVERS, "relativedimensions");

    /**
     * The supplier runs only when the registry fills, so the carver is built then and not at class
     * load. BTREE_CARVER resolves to that instance only after registration.
     */
    public static final RegistryObject<WorldCarver<CaveCarverConfiguration>> BTREE_CARVER = CARVERS.register("btree_carver", () -> new BinaryTreeMazeCarver(CaveCarverConfiguration.f_159154_));

    public static void register(IEventBus bus) {
        CARVERS.register(bus);
    }
}

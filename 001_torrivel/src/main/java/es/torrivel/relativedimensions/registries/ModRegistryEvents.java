/*
 * Subscribes to NeoForge's registry creation events to create the registries keyed in
 * ModRegistries: the noise router one is filled from data pack files, the maze algorithm one from
 * code.
 */
package es.torrivel.relativedimensions.registries;

import es.torrivel.relativedimensions.worldgen.noise.noiserouter.CustomNoiseRouterGenSettings;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegistryBuilder;

@EventBusSubscriber(modid = "relativedimensions")
public class ModRegistryEvents {

    @SubscribeEvent
    public static void onNewDatapackBackedRegistry(DataPackRegistryEvent.NewRegistry event){
        // Only the direct codec is given, so entries are decoded on the server and not synced to
        // clients.
        event.dataPackRegistry(ModRegistries.CUSTOM_NOISE_ROUTER_REGISTRY, CustomNoiseRouterGenSettings.DIRECT_CODEC);
    }
    @SubscribeEvent
    public static void onNewCodeBackedRegistry(NewRegistryEvent event){
        event.create(new RegistryBuilder<>(ModRegistries.MAZE_ALGORITHMS));
    }
}

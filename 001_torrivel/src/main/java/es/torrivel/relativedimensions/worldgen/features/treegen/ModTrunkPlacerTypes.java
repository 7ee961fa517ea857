/*
 * Registers the aberrant trunk placer type in the game's trunk placer registry under
 * relativedimensions. The static block queues the entry and passes its handle to
 * ModTrunkPlacerTypesDefinitions, and register attaches the deferred register to the event bus.
 */
package es.torrivel.relativedimensions.worldgen.features.treegen;

import es.torrivel.relativedimensions.worldgen.features.treegen.treeplacements.AberrantTrunkPlacer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModTrunkPlacerTypes {
    public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACERS =
            DeferredRegister.create(BuiltInRegistries.TRUNK_PLACER_TYPE, "relativedimensions");

    static {
        // The type wraps the placer's MAP_CODEC, so tree configurations naming
        // "aberrant_trunk_placer" decode through it.
        ModTrunkPlacerTypesDefinitions.initAberrantTrunkPlacer(TRUNK_PLACERS.register("aberrant_trunk_placer", () -> new TrunkPlacerType<>(AberrantTrunkPlacer.MAP_CODEC)));
    }

    /**
     * Call during mod setup, because the entry is only created when the bus fires the registry
     * event.
     */
    public static void register(IEventBus eventBus) {
        TRUNK_PLACERS.register(eventBus);
    }
}

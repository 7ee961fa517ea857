/*
 * Registers the aberrant foliage placer type in the game's foliage placer registry under
 * relativedimensions. The static block queues the entry and passes its handle to
 * ModFoliagePlacerTypesDefinitions, and register attaches the deferred register to the event bus.
 */
package es.torrivel.relativedimensions.worldgen.features.treegen;

import es.torrivel.relativedimensions.worldgen.features.treegen.treeplacements.AberrantFoliagePlacer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFoliagePlacerTypes {
    public static final DeferredRegister<FoliagePlacerType<?>> FOLIAGE_PLACERS =
            DeferredRegister.create(BuiltInRegistries.FOLIAGE_PLACER_TYPE, "relativedimensions");

    static {
        // The type wraps the placer's MAP_CODEC, which is how tree configurations naming
        // "aberrant_foliage_placer" get decoded.
        ModFoliagePlacerTypesDefinitions.initAberrantFoliagePlacer(FOLIAGE_PLACERS.register("aberrant_foliage_placer", () -> new FoliagePlacerType<>(AberrantFoliagePlacer.MAP_CODEC)));
    }

    /**
     * Call during mod setup, because the type only exists once the bus fires the registry event.
     */
    public static void register(IEventBus eventBus) {
        FOLIAGE_PLACERS.register(eventBus);
    }
}

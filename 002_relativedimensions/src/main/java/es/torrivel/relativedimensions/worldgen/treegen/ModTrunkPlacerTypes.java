/*
 * Creates a deferred register of trunk placer types under the "relativedimensions" namespace and
 * adds "aberrant_trunk_placer", wrapping AberrantTrunkPlacer.CODEC. register must hook it to the
 * mod event bus during setup, before AberrantTrunkPlacer's type method calls get() on
 * ABERRANT_TRUNK_PLACER.
 */
package es.torrivel.relativedimensions.worldgen.treegen;

import es.torrivel.relativedimensions.worldgen.treegen.custom.AberrantTrunkPlacer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTrunkPlacerTypes {
    public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACERS =
            DeferredRegister.create(Registries.f_256963_, "relativedimensions");

    public static final RegistryObject<TrunkPlacerType<AberrantTrunkPlacer>> ABERRANT_TRUNK_PLACER =
            TRUNK_PLACERS.register("aberrant_trunk_placer", () -> new TrunkPlacerType<>(AberrantTrunkPlacer.CODEC));

    public static void register(IEventBus eventBus){
        TRUNK_PLACERS.register(eventBus);
    }
}

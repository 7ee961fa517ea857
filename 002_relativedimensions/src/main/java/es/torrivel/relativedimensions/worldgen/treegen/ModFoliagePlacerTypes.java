/*
 * Creates a deferred register of foliage placer types under the "relativedimensions" namespace and
 * adds "aberrant_foliage_placer", whose type wraps AberrantFoliagePlacer.CODEC. register must
 * attach the register to the mod event bus during setup; until then, get() on
 * ABERRANT_FOLIAGE_PLACER, which the placer's type method calls, has no entry to return.
 */
package es.torrivel.relativedimensions.worldgen.treegen;

import es.torrivel.relativedimensions.worldgen.treegen.custom.AberrantFoliagePlacer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModFoliagePlacerTypes {
    public static final DeferredRegister<FoliagePlacerType<?>> FOLIAGE_PLACERS =
            DeferredRegister.create(Registries.f_256905_, "relativedimensions");

    public static final RegistryObject<FoliagePlacerType<AberrantFoliagePlacer>> ABERRANT_FOLIAGE_PLACER =
            FOLIAGE_PLACERS.register("aberrant_foliage_placer", () -> new FoliagePlacerType<>(AberrantFoliagePlacer.CODEC));

    public static void register(IEventBus eventBus){
        FOLIAGE_PLACERS.register(eventBus);
    }
}

/*
 * Registers the level 0 Backrooms carver in the carver registry under the relativedimensions
 * namespace and hands its entry to ModCarverDefinitions.
 */
package es.torrivel.relativedimensions.worldgen.carvers;

import es.torrivel.relativedimensions.worldgen.carver.ModCarverDefinitions;
import es.torrivel.relativedimensions.worldgen.carver.backrooms.BackroomsCarverConfiguration;
import es.torrivel.relativedimensions.worldgen.carvers.backrooms.LevelZeroBaseCarver;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.carver.WorldCarver;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCarvers {
    public static final DeferredRegister<WorldCarver<?>> CARVERS = DeferredRegister.create(BuiltInRegistries.CARVER, "relativedimensions");

    static {
        // Runs once, when the class is first initialized, at the latest when register is called.
        // This puts the entry in place before the register is attached to the bus, and the
        // supplier builds the carver lazily with the configuration codec.
        ModCarverDefinitions.initBaseL0Carver(CARVERS.register("base_l0_carver", () -> new LevelZeroBaseCarver(BackroomsCarverConfiguration.CODEC)));
    }


    public static void register(IEventBus eventBus) {
        CARVERS.register(eventBus);
    }

}

/*
 * Feeds biome definitions to data generation by building each Biome with its factory and
 * registering it under the matching key on the bootstrap context.
 */
package es.torrivel.relativedimensions.worldgen.biomes;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.biome.Biome;

public class ModBiomes {
    /**
     * Each factory runs immediately before its own register call, in the order listed.
     */
    public static void bootstrap(BootstrapContext<Biome> context){
        context.register(AberrantBiomes.ABERRANT_FOREST, AberrantBiomes.aberrantForest(context));
        context.register(AberrantBiomes.ABERRANT_PLAINS, AberrantBiomes.aberrantPlains(context));

        context.register(LevelZeroBiomes.BUZZING_CARPET_PLAINS, LevelZeroBiomes.buzzingCarpetPlains(context));
        // Key and method names differ here (DUSKY_QUIET_PLAINS and quietDuskyPlains), so match
        // them by this pairing rather than by name.
        context.register(LevelZeroBiomes.DUSKY_QUIET_PLAINS, LevelZeroBiomes.quietDuskyPlains(context));
        context.register(LevelZeroBiomes.NARROW_TWISTED_CORRIDORS, LevelZeroBiomes.narrowTwistedCorridors(context));
        context.register(LevelZeroBiomes.NARROW_TWISTED_DUSKY_CORRIDORS, LevelZeroBiomes.narrowTwistedDuskyCorridors(context));
        context.register(LevelZeroBiomes.COLUMN_FOREST, LevelZeroBiomes.columnForest(context));
        context.register(LevelZeroBiomes.MOLDY_HALLS, LevelZeroBiomes.moldyHalls(context));
    }
}

/*
 * Holds the Level 0 size and floor constants and builds that level's noise generator settings: an
 * 800-block column starting at Y -400, filled by default with the Level 0 wall block, with water
 * as the fluid and this mod's overworld-style noise router and surface rules.
 * BackroomsChunkGenerator reads the floor constants, and ModDimensions reuses the height constants
 * for the dimension type, so the two stay in step.
 */
package es.torrivel.relativedimensions.worldgen.chunkgenerator.noisesettings;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.worldgen.biomes.surface.BackroomsSurfaceRules;
import es.torrivel.relativedimensions.worldgen.noise.noiserouter.vanilladata.ModNoiseRouterData;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.biome.OverworldBiomeBuilder;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseRouterData;
import net.minecraft.world.level.levelgen.NoiseSettings;

public class NoiseSettingsBackroomLevel0 extends NoiseRouterData {

    //MAGIC VALUES ADD CONFIG IN FORMAT OF JSON
    public static int LEVEL0_MIN_HEIGHT = -400;
    public static int LEVEL0_MAX_HEIGHT = 400;
    /**
     * Computed once at class load as 400 + 400 = 800; later assignments to the two non-final
     * fields above change neither this value nor BACKROOMS_L0_SETTINGS.
     */
    public static int LEVEL0_TOTAL_HEIGHT = -LEVEL0_MIN_HEIGHT + LEVEL0_MAX_HEIGHT;
    /**
     * BackroomsChunkGenerator places up to 6 floors at least 30 blocks apart, between -400 + 1 =
     * -399 and -400 + 800 - 1 - 4 = 395.
     */
    public static final int LEVEL0_FLOOR_NUMBER = 6;
    public static final int LEVEL0_BASE_CELL_HEIGHT = 4;
    public static final int MIN_FLOOR_SPACING = 30;

    /**
     * The arguments are min Y, height, and the horizontal and vertical noise cell sizes.
     */
    public static final NoiseSettings BACKROOMS_L0_SETTINGS = new NoiseSettings(
        LEVEL0_MIN_HEIGHT,
        LEVEL0_TOTAL_HEIGHT,
        2,
        1
    );

    public static NoiseGeneratorSettings backroomsLevel0NoiseSettings(BootstrapContext<?> bootstrapContext) {
        // Sea level -2048 lies far below the column's bottom at -400. The trailing flags disable
        // mob generation and turn off aquifers, ore veins and the legacy random source.
        return new NoiseGeneratorSettings(
            BACKROOMS_L0_SETTINGS,
            ModBlockDefinitions.LEVEL0_BASE_WALL.get().defaultBlockState(),
            Blocks.WATER.defaultBlockState(),
            ModNoiseRouterData.overworld(bootstrapContext.lookup(Registries.DENSITY_FUNCTION), bootstrapContext.lookup(Registries.NOISE), false, false),
            BackroomsSurfaceRules.level0TestSurfaceRules(),
            (new OverworldBiomeBuilder()).spawnTarget(),
            -2048,
            true,
            false,
            false,
            false
        );
    }
}

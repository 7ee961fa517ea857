/*
 * Builds one fixed set of noise generator settings that combines a custom noise router and surface
 * rules with a shared vertical range. The settings object is created once when the class loads and
 * is then handed out unchanged by the getter.
 */
package es.torrivel.relativedimensions.worldgen.chunkgenerator.noisesettings;

import es.torrivel.relativedimensions.worldgen.chunkgenerator.noisesettings.noiserouter.BackroomsNoiseRouter1;
import es.torrivel.relativedimensions.worldgen.chunkgenerator.surface.BackroomsSurfaceRules;

import net.minecraft.world.level.biome.OverworldBiomeBuilder;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseSettings;

public class BackroomsNoiseSettings0 {
    /**
     * Terrain spans from y -64 for 384 blocks, up to y 319; the two size factors of 1 give noise
     * cells 4 blocks wide and tall.
     */
    public static final NoiseSettings BACKROOMS_NOISE_SETTINGS = new NoiseSettings(-64,384,1,1);
    
    /**
     * After the router, surface rules and spawn target: sea level 0, mob generation disabled, and
     * aquifers, ore veins and legacy random source all off.
     */
    public static final NoiseGeneratorSettings BACKROOMS_GENERATOR_SETTINGS1 = new NoiseGeneratorSettings(
        BACKROOMS_NOISE_SETTINGS,
        Blocks.f_50069_.m_49966_(),
        Blocks.f_49990_.m_49966_(),
        BackroomsNoiseRouter1.create(),
        BackroomsSurfaceRules.BckrmsL1(),
        new OverworldBiomeBuilder().m_187154_(),
        0,
        true,
        false,
        false,
        false
    );

    public static NoiseGeneratorSettings getBackroomsGeneratorSettings1() {
        return BACKROOMS_GENERATOR_SETTINGS1;
    }
}

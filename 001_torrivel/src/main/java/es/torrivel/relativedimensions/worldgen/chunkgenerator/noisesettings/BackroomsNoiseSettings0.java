/*
 * Builds one fixed noise-generator configuration from a vertical range, stone and water defaults,
 * a custom noise router and surface rules, created once when the class loads.
 */
package es.torrivel.relativedimensions.worldgen.chunkgenerator.noisesettings;

import es.torrivel.relativedimensions.worldgen.biomes.surface.BackroomsSurfaceRules;
import es.torrivel.relativedimensions.worldgen.noise.noiserouter.backrooms.BackroomsNoiseRouter1;

import net.minecraft.world.level.biome.OverworldBiomeBuilder;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseSettings;

public class BackroomsNoiseSettings0 {
	/**
	 * Terrain spans Y -64 through 319 (-64 + 384 - 1).
	 */
	public static final NoiseSettings BACKROOMS_NOISE_SETTINGS = new NoiseSettings(-64, 384, 1, 1);
	/**
	 * Sea level is 0 and aquifers are off, so open space below Y 0 fills with water.
	 */
	public static final NoiseGeneratorSettings BACKROOMS_GENERATOR_SETTINGS1 = new NoiseGeneratorSettings(
			BACKROOMS_NOISE_SETTINGS, Blocks.STONE.defaultBlockState(), Blocks.WATER.defaultBlockState(),
			
			 BackroomsNoiseRouter1.create(),
			 BackroomsSurfaceRules.BckrmsL1(),
						
			 new OverworldBiomeBuilder().spawnTarget(),
			 0,
			 true,//disable mob generation
			 false,//aquifers
			 false,//ore veins
			 false
			);

	/**
	 * Every caller gets the same shared instance.
	 */
	public static NoiseGeneratorSettings getBackroomsGeneratorSettings1() {
		return BACKROOMS_GENERATOR_SETTINGS1;
	}
}

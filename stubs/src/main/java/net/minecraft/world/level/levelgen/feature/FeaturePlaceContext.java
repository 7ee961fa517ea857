// Stand-in for Minecraft's FeaturePlaceContext: what a feature places with.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

import java.util.Optional;

/**
 * What a feature places with; topFeature is empty when the context is built by Feature.place.
 */
public record FeaturePlaceContext<FC extends FeatureConfiguration>(Optional<ConfiguredFeature<?, ?>> topFeature,
                                                                   WorldGenLevel level, ChunkGenerator chunkGenerator,
                                                                   RandomSource random, BlockPos origin, FC config) {
}

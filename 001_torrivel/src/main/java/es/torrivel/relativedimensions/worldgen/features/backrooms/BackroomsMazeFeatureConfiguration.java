/*
 * Describes the settings of a backrooms maze feature: the maze algorithm, the cell height, the
 * cell size and wall thickness, the maze dimensions and a style id. The record is built from data
 * through CODEC, which reads all seven values as required fields.
 */
package es.torrivel.relativedimensions.worldgen.features.backrooms;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.mazegen.logical.algorithm.MazeAlgorithm;
import es.torrivel.mazegen.registry.MazeAlgorithmsDispatcher;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record BackroomsMazeFeatureConfiguration(MazeAlgorithm algorithm, int cellHeight,
                                                int cellSize, int wallThickness, int mazeWidth,
                                                int mazeHeight, String backroomsStyleId) implements FeatureConfiguration {
    /**
     * Every field uses fieldOf, so a configuration missing any key fails to decode. The algorithm
     * is decoded through the maze dispatcher codec. The style id is read from the key
     * "biomeStyleId", not "backroomsStyleId".
     */
    public static final Codec<BackroomsMazeFeatureConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            MazeAlgorithmsDispatcher.MAZE_ALGORITHM_CODEC.fieldOf("algorithm").forGetter(BackroomsMazeFeatureConfiguration::algorithm),
            Codec.INT.fieldOf("cellHeight").forGetter(BackroomsMazeFeatureConfiguration::cellHeight),
            Codec.INT.fieldOf("cellSize").forGetter(BackroomsMazeFeatureConfiguration::cellSize),
            Codec.INT.fieldOf("wallThickness").forGetter(BackroomsMazeFeatureConfiguration::wallThickness),
            Codec.INT.fieldOf("mazeWidth").forGetter(BackroomsMazeFeatureConfiguration::mazeWidth),
            Codec.INT.fieldOf("mazeHeight").forGetter(BackroomsMazeFeatureConfiguration::mazeHeight),
            Codec.STRING.fieldOf("biomeStyleId").forGetter(BackroomsMazeFeatureConfiguration::backroomsStyleId)
    ).apply(instance,BackroomsMazeFeatureConfiguration::new));
}

/*
 * Configuration for the Backrooms maze carver, read from data through CODEC: a replaceable block
 * set, a maze algorithm decoded by MazeAlgorithmsDispatcher, and five integer sizes. The
 * constructor fixes every other carver setting, so only these seven values come from the data
 * file.
 */
package es.torrivel.relativedimensions.worldgen.carver.backrooms;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.mazegen.logical.algorithm.MazeAlgorithm;
import es.torrivel.mazegen.registry.MazeAlgorithmsDispatcher;

import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.valueproviders.ConstantFloat;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.carver.CarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CarverDebugSettings;
import net.minecraft.world.level.levelgen.heightproviders.UniformHeight;

public class BackroomsCarverConfiguration extends CarverConfiguration {
    /**
     * The keys mix styles: floor_height is snake case while the rest are camelCase, and each must
     * be spelled exactly so in the data. The group's field order matches the constructor's
     * parameter order, which apply depends on.
     */
    public static final Codec<BackroomsCarverConfiguration> CODEC = RecordCodecBuilder.create(instance -> {
        return instance.group(
                RegistryCodecs.homogeneousList(Registries.BLOCK).fieldOf("replaceable").forGetter(c -> c.replaceable),
                MazeAlgorithmsDispatcher.MAZE_ALGORITHM_CODEC.fieldOf("algorithm").forGetter(c -> c.algorithm),
                Codec.INT.fieldOf("floor_height").forGetter(c -> c.floorHeight),
                Codec.INT.fieldOf("cellSize").forGetter(c -> c.cellSize),
                Codec.INT.fieldOf("wallThickness").forGetter(c -> c.wallThickness),
                Codec.INT.fieldOf("mazeWidth").forGetter(c -> c.mazeWidth),
                Codec.INT.fieldOf("mazeHeight").forGetter(c -> c.mazeHeight)
        ).apply(instance, BackroomsCarverConfiguration::new);
    });
    /**
     * The integer fields are stored as decoded, with no range check, so zero or negative values
     * pass straight through to whatever reads them.
     */
    public final int floorHeight;
    public final int cellSize;
    public final int wallThickness;
    public final int mazeWidth;
    public final int mazeHeight;
    public final MazeAlgorithm algorithm;

    public BackroomsCarverConfiguration(HolderSet<Block> replaceable, MazeAlgorithm algorithm, int floorHeight, int cellSize, int wallThickness, int mazeWidth, int mazeHeight) {
        // Hardcodes probability 1, a uniform Y range from -512 to 512, a constant Y scale of 1,
        // lava level at the world bottom and default debug settings. None of these are in CODEC,
        // so a round trip through it keeps them unchanged.
        super(1f, UniformHeight.of(VerticalAnchor.absolute(-512), VerticalAnchor.absolute(512)), ConstantFloat.of(1), VerticalAnchor.bottom(), CarverDebugSettings.DEFAULT, replaceable);
        this.algorithm = algorithm;
        this.floorHeight = floorHeight;
        this.cellSize = cellSize;
        this.wallThickness = wallThickness;
        this.mazeWidth = mazeWidth;
        this.mazeHeight = mazeHeight;
    }
}

// Stand-in for Minecraft's CaveCarverConfiguration: a carver configuration for caves.
package net.minecraft.world.level.levelgen.carver;

import net.minecraft.core.HolderSet;
import net.minecraft.util.valueproviders.FloatProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;

/**
 * Adds nothing to its parent here; Minecraft's version also holds radius multipliers and a floor
 * level.
 */
public class CaveCarverConfiguration extends CarverConfiguration {
    public CaveCarverConfiguration(float probability, HeightProvider y, FloatProvider yScale, VerticalAnchor lavaLevel,
                                   CarverDebugSettings debugSettings, HolderSet<Block> replaceable) {
        super(probability, y, yScale, lavaLevel, debugSettings, replaceable);
    }
}

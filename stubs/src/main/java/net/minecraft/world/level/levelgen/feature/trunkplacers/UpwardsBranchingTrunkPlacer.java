// Stand-in for Minecraft's UpwardsBranchingTrunkPlacer: here a straight trunk, 1 block wide.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import net.minecraft.core.HolderSet;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.Block;

public class UpwardsBranchingTrunkPlacer extends StraightTrunkPlacer {
    /**
     * The branch settings and canGrowThrough are ignored; vanilla grows branches with them.
     */
    public UpwardsBranchingTrunkPlacer(int baseHeight, int heightRandA, int heightRandB, IntProvider extraBranchSteps,
                                       float placeBranchPerLogProbability, IntProvider extraBranchLength,
                                       HolderSet<Block> canGrowThrough) {
        super(baseHeight, heightRandA, heightRandB);
    }
}

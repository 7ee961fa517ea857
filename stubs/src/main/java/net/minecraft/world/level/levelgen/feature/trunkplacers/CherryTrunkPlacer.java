// Stand-in for Minecraft's CherryTrunkPlacer: here a straight trunk, 1 block wide.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformInt;

public class CherryTrunkPlacer extends StraightTrunkPlacer {
    /**
     * The branch arguments are ignored; vanilla uses them to grow side branches.
     */
    public CherryTrunkPlacer(int baseHeight, int heightRandA, int heightRandB, IntProvider branchCount,
                             IntProvider branchHorizontalLength, UniformInt branchStartOffsetFromTop,
                             IntProvider branchEndOffsetFromTop) {
        super(baseHeight, heightRandA, heightRandB);
    }
}

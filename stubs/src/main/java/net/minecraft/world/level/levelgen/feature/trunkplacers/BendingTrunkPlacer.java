// Stand-in for Minecraft's BendingTrunkPlacer: here a straight trunk, 1 block wide.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import net.minecraft.util.valueproviders.IntProvider;

public class BendingTrunkPlacer extends StraightTrunkPlacer {
    public BendingTrunkPlacer(int baseHeight, int heightRandA, int heightRandB, int minHeightForLeaves,
                              IntProvider bendLength) {
        super(baseHeight, heightRandA, heightRandB);
    }
}

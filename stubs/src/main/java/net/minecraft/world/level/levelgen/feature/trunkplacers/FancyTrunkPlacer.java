// Stand-in for Minecraft's FancyTrunkPlacer: here a straight trunk, 1 block wide.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

public class FancyTrunkPlacer extends StraightTrunkPlacer {
    public FancyTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }
}

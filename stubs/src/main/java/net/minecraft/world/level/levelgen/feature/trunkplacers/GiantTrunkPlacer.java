// Stand-in for Minecraft's GiantTrunkPlacer: here a straight trunk, 2 blocks wide.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

public class GiantTrunkPlacer extends StraightTrunkPlacer {
    public GiantTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected int width() {
        return 2;
    }
}

// Stand-in for Minecraft's MegaJungleTrunkPlacer: here a straight trunk, 2 blocks wide.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

public class MegaJungleTrunkPlacer extends StraightTrunkPlacer {
    public MegaJungleTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected int width() {
        return 2;
    }
}

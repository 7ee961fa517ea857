// Stand-in for Minecraft's TwoLayersFeatureSize: the room a tree needs below and above a limit.
package net.minecraft.world.level.levelgen.feature.featuresize;

public class TwoLayersFeatureSize extends FeatureSize {
    private final int limit;
    private final int lowerSize;
    private final int upperSize;

    public TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
        this.limit = limit;
        this.lowerSize = lowerSize;
        this.upperSize = upperSize;
    }

    int limit() {
        return limit;
    }

    int lowerSize() {
        return lowerSize;
    }

    int upperSize() {
        return upperSize;
    }
}

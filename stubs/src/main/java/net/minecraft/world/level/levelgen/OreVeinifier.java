// Stand-in for Minecraft's OreVeinifier: the large ore veins and the Y range of each kind.
package net.minecraft.world.level.levelgen;

public final class OreVeinifier {
    private OreVeinifier() {
    }

    public enum VeinType {
        COPPER(0, 50),
        IRON(-60, -8);

        private final int minY;
        private final int maxY;

        VeinType(int minY, int maxY) {
            this.minY = minY;
            this.maxY = maxY;
        }
    }
}

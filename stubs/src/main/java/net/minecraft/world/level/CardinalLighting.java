// Stand-in for Minecraft's CardinalLighting: how a dimension shades the faces of blocks.
package net.minecraft.world.level;

public final class CardinalLighting {
    private CardinalLighting() {
    }

    public enum Type {
        DEFAULT,
        NETHER
    }
}

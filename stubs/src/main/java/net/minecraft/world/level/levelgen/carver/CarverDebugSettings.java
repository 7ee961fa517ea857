// Stand-in for Minecraft's CarverDebugSettings: carving shown normally.
package net.minecraft.world.level.levelgen.carver;

public record CarverDebugSettings(boolean debugMode) {
    public static final CarverDebugSettings DEFAULT = new CarverDebugSettings(false);
}

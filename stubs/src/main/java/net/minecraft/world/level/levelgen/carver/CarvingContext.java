// Stand-in for Minecraft's CarvingContext: handed to carvers; nothing here reads it.
package net.minecraft.world.level.levelgen.carver;

public class CarvingContext {
}

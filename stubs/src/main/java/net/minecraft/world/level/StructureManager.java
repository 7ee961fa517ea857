// Stand-in for Minecraft's StructureManager: this stand-in places no structures.
package net.minecraft.world.level;

public class StructureManager {
}

// Stand-in for Minecraft's Blender: handed to the noise step; there are no old chunks to blend with.
package net.minecraft.world.level.levelgen.blending;

public class Blender {
}

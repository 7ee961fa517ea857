// Stand-in for Minecraft's ChunkSectionLayer: the render layer a block's faces are drawn in.
package net.minecraft.client.renderer.chunk;

public enum ChunkSectionLayer {
    SOLID,
    TRANSLUCENT
}

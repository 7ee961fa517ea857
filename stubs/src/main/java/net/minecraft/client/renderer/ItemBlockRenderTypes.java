// Stand-in for Minecraft's ItemBlockRenderTypes: the render layer of each block, solid unless set.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import java.util.HashMap;
import java.util.Map;

public class ItemBlockRenderTypes {
    /**
     * Starts empty; the game's table presets vanilla blocks such as glass.
     */
    private static final Map<Block, ChunkSectionLayer> TYPE_BY_BLOCK = new HashMap<>();

    public static void setRenderLayer(Block block, ChunkSectionLayer layer) {
        TYPE_BY_BLOCK.put(block, layer);
    }

    public static ChunkSectionLayer getChunkRenderType(BlockState state) {
        return TYPE_BY_BLOCK.getOrDefault(state.getBlock(), ChunkSectionLayer.SOLID);
    }
}

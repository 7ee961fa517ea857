package es.torrivel.relativedimensions.events.clientrender;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Called from RelativeDimensions.onClientSetup, which runs on the client only. Render layers are
 * set once, during client setup.
 */
public class ClientTransparentBlocks {
    public static void registerTransparency(FMLClientSetupEvent event) {
        // Both blocks get the translucent layer. Other see-through blocks need a line here too.
        ItemBlockRenderTypes.setRenderLayer(ModBlockDefinitions.PARTICLE_REBOUND_CHAMBER.get(), ChunkSectionLayer.TRANSLUCENT);
        ItemBlockRenderTypes.setRenderLayer(ModBlockDefinitions.DIM_BATTERY.get(), ChunkSectionLayer.TRANSLUCENT);
    }
}

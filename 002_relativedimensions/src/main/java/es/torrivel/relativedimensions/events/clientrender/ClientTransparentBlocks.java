package es.torrivel.relativedimensions.events.clientrender;

import es.torrivel.relativedimensions.blocks.ModBlocks;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-only mod-bus subscriber. Render layers are set once, during client setup.
 */
@Mod.EventBusSubscriber(modid = "relativedimensions", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientTransparentBlocks {
    @SubscribeEvent
    public static void registerTransparency(FMLClientSetupEvent event) {
        // Both blocks get the render type from RenderType.m_110466_(). Other see-through blocks
        // need a line here too.
        ItemBlockRenderTypes.setRenderLayer((Block) ModBlocks.PARTICLE_REBOUND_CHAMBER.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer((Block) ModBlocks.BIG_DIMENSIONAL_BATTERY.get(), RenderType.m_110466_());
    }
}

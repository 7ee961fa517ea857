/*
 * On the client only, subscribes on the mod event bus to particle-provider registration and binds
 * the prune particle type to PruneParticles.Provider, whose constructor receives the sprite set
 * loaded for that type.
 */
package es.torrivel.relativedimensions.events.clientrender;

import es.torrivel.relativedimensions.particles.ModParticles;
import es.torrivel.relativedimensions.particles.PruneParticles;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "relativedimensions", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientParticleFactory {
    @SubscribeEvent
    public static void registerParticleFactories(final RegisterParticleProvidersEvent event){
        event.registerSpriteSet(ModParticles.PRUNE_PARTICLES.get(), PruneParticles.Provider::new);
    }
}

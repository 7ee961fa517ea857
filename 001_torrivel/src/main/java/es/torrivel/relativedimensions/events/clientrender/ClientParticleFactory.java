/*
 * Runs only on the client and, when the particle provider registration event fires, binds the
 * prune particle type read from its shared holder to a provider built from that type's sprite set.
 */
package es.torrivel.relativedimensions.events.clientrender;

import es.torrivel.relativedimensions.particles.ModParticleDefinitions;
import es.torrivel.relativedimensions.particles.PruneParticles;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(modid = "relativedimensions", value = Dist.CLIENT)
public class ClientParticleFactory {

    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(ModParticleDefinitions.PRUNE_PARTICLES.get(), PruneParticles.Provider::new);
    }
}

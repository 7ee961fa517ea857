/*
 * Runs only on the client and, during menu screen registration, links the particle rebound menu
 * type read from its shared holder to the screen class that displays it.
 */
package es.torrivel.relativedimensions.gui;

import es.torrivel.relativedimensions.gui.particlerebound.ParticleReboundChamberMenu;
import es.torrivel.relativedimensions.gui.particlerebound.ParticleReboundChamberScreen;

import net.minecraft.world.inventory.MenuType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "relativedimensions", value = Dist.CLIENT)
public class ClientScreens {

    @SuppressWarnings("unchecked")
    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // The holder is typed MenuType<?>, so it is cast to the concrete menu type for register to
        // accept a screen constructor for that menu; the suppressed warning covers this unchecked
        // cast.
        event.register((MenuType<ParticleReboundChamberMenu>) ModMenuTypeDefinitions.PARTICLE_REBOUND_MENU.get(),
                ParticleReboundChamberScreen::new);
    }
}

/*
 * Client-side handler that starts one BackroomsBuzzSound when the player's level is the Backrooms
 * dimension and stops it on leaving or logging out. The static activeBuzz is the only record of
 * the playing instance, and null means nothing is playing.
 */
package es.torrivel.relativedimensions.events;

import es.torrivel.relativedimensions.sounds.clientsoundsource.BackroomsBuzzSound;
import es.torrivel.relativedimensions.worldgen.dimensions.ModDimensionsDefinitions;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "relativedimensions", value = Dist.CLIENT)
public final class BackroomsSoundClient {

    private BackroomsSoundClient() {}

    private static BackroomsBuzzSound activeBuzz;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Pre event) {
        Minecraft mc = Minecraft.getInstance();

        // With no player or level, as on menus, the tick changes nothing; a buzz that is still
        // playing is left to the logout handler.
        if (mc.player == null || mc.level == null) return;

        boolean inBackrooms = mc.level.dimension().equals(ModDimensionsDefinitions.BACKROOMS_L0_LEVEL_KEY);

        // The null check keeps repeated ticks inside the dimension from stacking new sounds.
        if (inBackrooms && activeBuzz == null) {
            activeBuzz = new BackroomsBuzzSound();
            mc.getSoundManager().play(activeBuzz);
        }

        if (!inBackrooms && activeBuzz != null) {
            activeBuzz.stopSound();
            activeBuzz = null;
        }
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // Clearing the field here lets the next world start a fresh buzz.
        if (activeBuzz != null) {
            activeBuzz.stopSound();
            activeBuzz = null;
        }
    }
}

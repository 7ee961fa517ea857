/*
 * Registers the void dimension's custom sky and fog rendering on the client only, binding the
 * effects key from the dimension definitions to a new TVAVoidDimensionEffects instance when the
 * registration event fires.
 */
package es.torrivel.relativedimensions.events.dimensioneffects;

import es.torrivel.relativedimensions.worldgen.dimensions.ModDimensionsDefinitions;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;

@EventBusSubscriber(modid = "relativedimensions", value = Dist.CLIENT)
public class ClientDimensionEffects {

    @SubscribeEvent
    public static void onRegisterDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {
        event.register(ModDimensionsDefinitions.TVA_VOID_DIMENSION_EFFECTS, new TVAVoidDimensionEffects());
    }

}

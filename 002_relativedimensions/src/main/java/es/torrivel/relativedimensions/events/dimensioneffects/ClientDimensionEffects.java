/*
 * On the client's mod event bus, registers one TVAvoidDimensionEffects instance under
 * ModDimensions.TVA_VOID_DIMENSION_EFFECTS, so any dimension type naming that effects key uses its
 * sky and colour rules.
 */
package es.torrivel.relativedimensions.events.dimensioneffects;

import es.torrivel.relativedimensions.worldgen.dimension.ModDimensions;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "relativedimensions", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientDimensionEffects {

    @SubscribeEvent
    public static void onRegisterDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event){
        event.register(ModDimensions.TVA_VOID_DIMENSION_EFFECTS, new TVAvoidDimensionEffects());
    }

}

// Stand-in for NeoForge's RegisterDimensionSpecialEffectsEvent: binds sky and fog renderers to effects ids.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterDimensionSpecialEffectsEvent extends Event implements IModBusEvent {
    public void register(Identifier effectsId, DimensionSpecialEffects effects) {
        DimensionSpecialEffects.EFFECTS.put(effectsId, effects);
    }
}

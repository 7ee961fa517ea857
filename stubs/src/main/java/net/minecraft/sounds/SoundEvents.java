// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Holder<SoundEvent> AMBIENT_CAVE =
            Holder.direct(SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("ambient.cave")));

    private SoundEvents() {
    }
}

// Stand-in for Minecraft's SoundEvent: a sound, by its location.
package net.minecraft.sounds;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
    /** A sound holder, written as the sound's location. */
    public static final Codec<Holder<SoundEvent>> CODEC = Identifier.CODEC.xmap(id -> Holder.direct(new SoundEvent(id)),
            holder -> holder.value().location());

    public static SoundEvent createVariableRangeEvent(Identifier location) {
        return new SoundEvent(location);
    }
}

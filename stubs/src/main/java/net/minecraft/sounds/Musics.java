// Stand-in for Minecraft's Musics: the vanilla music the mod names.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class Musics {
    public static final Music END = new Music(
            Holder.direct(SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("music.end"))), 6000, 24000, true);

    private Musics() {
    }
}

// Stand-in for Minecraft's SoundInstance: one sound the client plays.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
    Identifier getIdentifier();

    SoundSource getSource();

    boolean isLooping();

    boolean isRelative();

    float getVolume();

    float getPitch();

    Attenuation getAttenuation();

    enum Attenuation {
        NONE,
        LINEAR
    }
}

/*
 * Holds one OnceSupplier slot for each of the four buzz sound events, letting code such as
 * BackroomsBuzzSound reach them without referring to ModSounds. The slots are filled by ModSounds'
 * static initializer through the init methods, so they hold nothing until the ModSounds class has
 * been loaded.
 */
package es.torrivel.relativedimensions.sounds;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

public class ModSoundDefinitions {
    public static final OnceSupplier<SoundEvent> TACKY_BUZZ = new OnceSupplier<>();
    public static final OnceSupplier<SoundEvent> LIGHT_BUZZ = new OnceSupplier<>();
    public static final OnceSupplier<SoundEvent> DEEP_BUZZ = new OnceSupplier<>();
    public static final OnceSupplier<SoundEvent> REGULAR_BUZZ = new OnceSupplier<>();


    public static void initTackyBuzz(Supplier<SoundEvent> soundEventSupplier) {
        TACKY_BUZZ.set(soundEventSupplier);
    }
    public static void initLightBuzz(Supplier<SoundEvent> soundEventSupplier) {
        LIGHT_BUZZ.set(soundEventSupplier);
    }
    public static void initDeepBuzz(Supplier<SoundEvent> soundEventSupplier) {
        DEEP_BUZZ.set(soundEventSupplier);
    }
    public static void initRegularBuzz(Supplier<SoundEvent> soundEventSupplier) {
        REGULAR_BUZZ.set(soundEventSupplier);
    }
}

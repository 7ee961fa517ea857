/*
 * Registers the four fluorescent buzz sound events through a DeferredRegister and, when the class
 * loads, passes each holder to ModSoundDefinitions. register must be given the mod event bus so
 * the holders get bound when the sound event registry is filled.
 */
package es.torrivel.relativedimensions.sounds;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(
            Registries.SOUND_EVENT,
            "relativedimensions"
    );
    /**
     * The method reference receives the full id, namespace plus this name, and makes an event
     * whose hearing range follows its volume.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> TACKY_BUZZ = SOUND_EVENTS.register(
            "fluorescent_buzz_tacky",
            SoundEvent :: createVariableRangeEvent
    );
    public static final DeferredHolder<SoundEvent, SoundEvent> DEEP_BUZZ = SOUND_EVENTS.register(
            "fluorescent_buzz_deep",
            SoundEvent :: createVariableRangeEvent
    );
    public static final DeferredHolder<SoundEvent, SoundEvent> LIGHT_BUZZ = SOUND_EVENTS.register(
            "fluorescent_buzz_light",
            SoundEvent :: createVariableRangeEvent
    );
    public static final DeferredHolder<SoundEvent, SoundEvent> REGULAR_BUZZ = SOUND_EVENTS.register(
            "fluorescent_buzz_regular",
            SoundEvent :: createVariableRangeEvent
    );

    static {
        // Runs after the holder fields above because static initialization follows source order;
        // placed earlier, it would pass nulls.
        ModSoundDefinitions.initTackyBuzz(TACKY_BUZZ);
        ModSoundDefinitions.initDeepBuzz(DEEP_BUZZ);
        ModSoundDefinitions.initLightBuzz(LIGHT_BUZZ);
        ModSoundDefinitions.initRegularBuzz(REGULAR_BUZZ);
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}

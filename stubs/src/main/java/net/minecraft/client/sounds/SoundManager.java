// Stand-in for Minecraft's SoundManager: records the sounds played, keeps the playing ones and ticks them.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    private final List<SoundInstance> played = new ArrayList<>();
    private final List<SoundInstance> playing = new ArrayList<>();

    public void play(SoundInstance sound) {
        played.add(sound);
        playing.add(sound);
    }

    public void stop(SoundInstance sound) {
        playing.remove(sound);
    }

    public boolean isActive(SoundInstance sound) {
        return playing.contains(sound);
    }

    /** Every sound played, oldest first. */
    public List<SoundInstance> getPlayed() {
        return played;
    }

    /** As the sound engine's tick: each playing tickable sound ticks, and a stopped one is dropped. */
    public void tick() {
        for (SoundInstance sound : List.copyOf(playing)) {
            if (sound instanceof TickableSoundInstance tickable) {
                if (!tickable.isStopped()) {
                    tickable.tick();
                }
                if (tickable.isStopped()) {
                    playing.remove(sound);
                }
            }
        }
    }
}

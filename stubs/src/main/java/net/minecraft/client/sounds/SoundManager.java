// Stand-in for Minecraft's SoundManager: records the sounds played, keeps the playing ones and ticks them.
package net.minecraft.client.sounds;

import com.google.gson.JsonParser;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.resources.Identifier;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    private final List<SoundInstance> played = new ArrayList<>();
    private final List<SoundInstance> playing = new ArrayList<>();

    /** As the game: a sound whose event no sounds.json defines is not played (vanilla's own events are defined). */
    public void play(SoundInstance sound) {
        if (!isDefined(sound.getIdentifier())) {
            return;
        }
        played.add(sound);
        playing.add(sound);
    }

    private static boolean isDefined(Identifier event) {
        if (event.getNamespace().equals("minecraft")) {
            return true;
        }
        String path = "assets/" + event.getNamespace() + "/sounds.json";
        try (InputStream in = SoundManager.class.getClassLoader().getResourceAsStream(path)) {
            return in != null && JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().has(event.getPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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

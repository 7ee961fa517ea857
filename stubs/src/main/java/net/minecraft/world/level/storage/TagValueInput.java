// Stand-in for Minecraft's TagValueInput: reads values saved by TagValueOutput.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.Optional;

public class TagValueInput implements ValueInput {
    private final JsonObject saved;

    private TagValueInput(JsonObject saved) {
        this.saved = saved;
    }

    public static TagValueInput create(JsonObject saved) {
        return new TagValueInput(saved);
    }

    @Override
    public int getIntOr(String key, int defaultValue) {
        // Vanilla falls back to the default when the saved value is not a number; Gson here
        // converts the value or throws instead.
        return saved.has(key) ? saved.get(key).getAsInt() : defaultValue;
    }

    @Override
    public String getStringOr(String key, String defaultValue) {
        return saved.has(key) ? saved.get(key).getAsString() : defaultValue;
    }

    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        return saved.has(key) ? codec.parse(JsonOps.INSTANCE, saved.get(key)).result() : Optional.empty();
    }
}

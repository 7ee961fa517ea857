// Stand-in for Minecraft's TagValueOutput: saved values, kept as a JSON object here.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

public class TagValueOutput implements ValueOutput {
    private final JsonObject saved = new JsonObject();

    public static TagValueOutput create() {
        return new TagValueOutput();
    }

    public JsonObject buildResult() {
        return saved;
    }

    @Override
    public void putInt(String key, int value) {
        saved.addProperty(key, value);
    }

    @Override
    public void putString(String key, String value) {
        saved.addProperty(key, value);
    }

    @Override
    public <T> void store(String key, Codec<T> codec, T value) {
        // An encoding failure throws here; vanilla reports it to the problem reporter and stores
        // nothing.
        saved.add(key, codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow());
    }
}

// Stand-in for Minecraft's ValueInput: where a block entity reads its saved values.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.Optional;

public interface ValueInput {
    int getIntOr(String key, int defaultValue);

    String getStringOr(String key, String defaultValue);

    <T> Optional<T> read(String key, Codec<T> codec);
}

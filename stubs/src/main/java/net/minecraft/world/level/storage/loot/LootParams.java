// Stand-in for Minecraft's LootParams: the level and the parameters a loot roll is given.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;
import net.minecraft.util.context.ContextKeySet;

import java.util.HashMap;
import java.util.Map;

public class LootParams {
    private final ServerLevel level;
    private final Map<ContextKey<?>, Object> params;

    private LootParams(ServerLevel level, Map<ContextKey<?>, Object> params) {
        this.level = level;
        this.params = params;
    }

    public ServerLevel getLevel() {
        return level;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOptionalParameter(ContextKey<T> key) {
        return (T) params.get(key);
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<ContextKey<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder withParameter(ContextKey<T> key, T value) {
            params.put(key, value);
            return this;
        }

        public LootParams create(ContextKeySet paramSet) {
            // Only missing required keys are rejected here; vanilla also throws when a parameter
            // outside the set's allowed keys was given.
            for (ContextKey<?> key : paramSet.required()) {
                if (!params.containsKey(key)) {
                    throw new IllegalArgumentException("Missing required loot parameter " + key.name());
                }
            }
            return new LootParams(level, Map.copyOf(params));
        }
    }
}

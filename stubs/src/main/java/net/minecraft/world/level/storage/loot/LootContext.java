// Stand-in for Minecraft's LootContext: a loot roll's parameters, level, random and (NeoForge) the table asked for.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;

import java.util.Optional;

public class LootContext {
    private final LootParams params;
    private final RandomSource random;
    private Identifier queriedLootTableId;

    private LootContext(LootParams params, RandomSource random) {
        this.params = params;
        this.random = random;
    }

    public <T> T getOptionalParameter(ContextKey<T> key) {
        return params.getOptionalParameter(key);
    }

    public RandomSource getRandom() {
        return random;
    }

    public ServerLevel getLevel() {
        return params.getLevel();
    }

    public Identifier getQueriedLootTableId() {
        return queriedLootTableId;
    }

    public void setQueriedLootTableId(Identifier id) {
        this.queriedLootTableId = id;
    }

    public static class Builder {
        private final LootParams params;
        private RandomSource random;

        public Builder(LootParams params) {
            this.params = params;
        }

        public Builder withOptionalRandomSource(RandomSource random) {
            this.random = random;
            return this;
        }

        /** Without a random given, the level's random rolls. */
        public LootContext create(Optional<Identifier> randomSequence) {
            // The randomSequence argument is ignored; vanilla rolls with that sequence of the
            // level when no random is given, and uses the level's own random only when neither is.
            return new LootContext(params, random != null ? random : params.getLevel().getRandom());
        }
    }
}

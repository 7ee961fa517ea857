// Stand-in for Minecraft's MobSpawnSettings: this stand-in spawns no mobs; the probability is kept.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public record MobSpawnSettings(float creatureGenerationProbability) {
    /**
     * Only the creature probability is coded, while Minecraft's mob spawn settings also carry
     * spawner lists and spawn costs.
     */
    public static final MapCodec<MobSpawnSettings> CODEC = Codec.FLOAT.fieldOf("creature_spawn_probability")
            .xmap(MobSpawnSettings::new, MobSpawnSettings::creatureGenerationProbability);
    public static final MobSpawnSettings EMPTY = new MobSpawnSettings(0.1f);

    public static class Builder {
        private float creatureGenerationProbability = 0.1f;

        public Builder creatureGenerationProbability(float probability) {
            this.creatureGenerationProbability = probability;
            return this;
        }

        public MobSpawnSettings build() {
            return new MobSpawnSettings(creatureGenerationProbability);
        }
    }
}

// Stand-in for Minecraft's BiomeSpecialEffects: the colours a biome gives water and plants.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public record BiomeSpecialEffects(int waterColor, Optional<Integer> foliageColorOverride, Optional<Integer> grassColorOverride) {
    public static final Codec<BiomeSpecialEffects> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("water_color").forGetter(BiomeSpecialEffects::waterColor),
            Codec.INT.optionalFieldOf("foliage_color").forGetter(BiomeSpecialEffects::foliageColorOverride),
            Codec.INT.optionalFieldOf("grass_color").forGetter(BiomeSpecialEffects::grassColorOverride)
    ).apply(instance, BiomeSpecialEffects::new));

    public static class Builder {
        /**
         * A builder without a water colour still builds with this default here, unlike Minecraft,
         * whose builder throws when water colour is missing.
         */
        private int waterColor = 0x3F76E4;
        private Optional<Integer> foliageColorOverride = Optional.empty();
        private Optional<Integer> grassColorOverride = Optional.empty();

        public Builder waterColor(int color) {
            this.waterColor = color;
            return this;
        }

        public Builder foliageColorOverride(int color) {
            this.foliageColorOverride = Optional.of(color);
            return this;
        }

        public Builder grassColorOverride(int color) {
            this.grassColorOverride = Optional.of(color);
            return this;
        }

        public BiomeSpecialEffects build() {
            return new BiomeSpecialEffects(waterColor, foliageColorOverride, grassColorOverride);
        }
    }
}

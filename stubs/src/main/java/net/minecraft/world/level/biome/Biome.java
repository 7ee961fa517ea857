// Stand-in for Minecraft's Biome: its climate, generation settings (placed features by step), spawns, effects and
// environment attributes.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.world.attribute.EnvironmentAttributeMap;

public class Biome {
    /**
     * temperature_modifier is neither read nor written here, where Minecraft's biome codec keeps
     * it beside temperature.
     */
    public static final Codec<Biome> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.BOOL.fieldOf("has_precipitation").forGetter(biome -> biome.hasPrecipitation),
            Codec.FLOAT.fieldOf("temperature").forGetter(biome -> biome.temperature),
            Codec.FLOAT.fieldOf("downfall").forGetter(biome -> biome.downfall),
            EnvironmentAttributeMap.CODEC.fieldOf("attributes").forGetter(biome -> biome.attributes),
            BiomeSpecialEffects.CODEC.fieldOf("effects").forGetter(biome -> biome.specialEffects),
            MobSpawnSettings.CODEC.forGetter(biome -> biome.mobSettings),
            BiomeGenerationSettings.CODEC.forGetter(biome -> biome.generationSettings)
    ).apply(instance, (precipitation, temperature, downfall, attributes, effects, spawns, generation) -> new BiomeBuilder()
            .hasPrecipitation(precipitation).temperature(temperature).downfall(downfall).putAttributes(attributes)
            .specialEffects(effects).mobSpawnSettings(spawns).generationSettings(generation).build()));
    public static final Codec<Holder<Biome>> CODEC = RegistryFileCodec.create(Registries.BIOME, DIRECT_CODEC);

    private final boolean hasPrecipitation;
    private final float temperature;
    private final float downfall;
    private final BiomeGenerationSettings generationSettings;
    private final MobSpawnSettings mobSettings;
    private final BiomeSpecialEffects specialEffects;
    private final EnvironmentAttributeMap attributes;

    private Biome(BiomeBuilder builder) {
        this.hasPrecipitation = builder.hasPrecipitation;
        this.temperature = builder.temperature;
        this.downfall = builder.downfall;
        this.generationSettings = builder.generationSettings;
        this.mobSettings = builder.mobSpawnSettings;
        this.specialEffects = builder.specialEffects;
        this.attributes = builder.attributes;
    }

    public BiomeGenerationSettings getGenerationSettings() {
        return generationSettings;
    }

    public EnvironmentAttributeMap getAttributes() {
        return attributes;
    }

    public static class BiomeBuilder {
        private boolean hasPrecipitation = true;
        private float temperature;
        private float downfall;
        private BiomeGenerationSettings generationSettings = BiomeGenerationSettings.EMPTY;
        private MobSpawnSettings mobSpawnSettings = MobSpawnSettings.EMPTY;
        private BiomeSpecialEffects specialEffects = new BiomeSpecialEffects.Builder().build();
        private EnvironmentAttributeMap attributes = EnvironmentAttributeMap.EMPTY;

        public BiomeBuilder hasPrecipitation(boolean hasPrecipitation) {
            this.hasPrecipitation = hasPrecipitation;
            return this;
        }

        public BiomeBuilder temperature(float temperature) {
            this.temperature = temperature;
            return this;
        }

        public BiomeBuilder downfall(float downfall) {
            this.downfall = downfall;
            return this;
        }

        public BiomeBuilder generationSettings(BiomeGenerationSettings generationSettings) {
            this.generationSettings = generationSettings;
            return this;
        }

        public BiomeBuilder mobSpawnSettings(MobSpawnSettings mobSpawnSettings) {
            this.mobSpawnSettings = mobSpawnSettings;
            return this;
        }

        public BiomeBuilder specialEffects(BiomeSpecialEffects specialEffects) {
            this.specialEffects = specialEffects;
            return this;
        }

        public BiomeBuilder putAttributes(EnvironmentAttributeMap attributes) {
            this.attributes = attributes;
            return this;
        }

        /**
         * Every setting has a default here, so build never fails. Minecraft's builder throws when
         * temperature, downfall, effects, spawns or generation settings are missing.
         */
        public Biome build() {
            return new Biome(this);
        }
    }
}

// Stand-in for Minecraft's DimensionType: the fixed properties of a dimension, its vertical bounds, lighting and
// environment attributes.
package net.minecraft.world.level.dimension;

import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.IntProviders;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.CardinalLighting;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.timeline.Timeline;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

public record DimensionType(boolean hasFixedTime, boolean hasSkyLight, boolean hasCeiling, boolean hasEnderDragonFight,
                            double coordinateScale, int minY, int height, int logicalHeight, TagKey<Block> infiniburn,
                            float ambientLight, MonsterSettings monsterSettings, Skybox skybox,
                            CardinalLighting.Type cardinalLightType, EnvironmentAttributeMap attributes,
                            HolderSet<Timeline> timelines, Optional<Holder<WorldClock>> defaultClock) {
    /**
     * Reads every field as given, with no check of the vertical bounds, unlike Minecraft, which
     * rejects a height or min_y that is not a multiple of 16 and a logical_height above height.
     * Infiniburn here drops its first character without checking it, where Minecraft's tag codec
     * fails on a string that lacks the leading #.
     */
    @SuppressWarnings("unchecked")
    public static final Codec<DimensionType> DIRECT_CODEC = RecordCodecBuilder.create(instance ->
            (App<RecordCodecBuilder.Mu<DimensionType>, DimensionType>) RecordCodecBuilder.build(List.of(
                    Codec.BOOL.fieldOf("has_fixed_time").forGetter(DimensionType::hasFixedTime),
                    Codec.BOOL.fieldOf("has_skylight").forGetter(DimensionType::hasSkyLight),
                    Codec.BOOL.fieldOf("has_ceiling").forGetter(DimensionType::hasCeiling),
                    Codec.BOOL.fieldOf("has_ender_dragon_fight").forGetter(DimensionType::hasEnderDragonFight),
                    Codec.DOUBLE.fieldOf("coordinate_scale").forGetter(DimensionType::coordinateScale),
                    Codec.INT.fieldOf("min_y").forGetter(DimensionType::minY),
                    Codec.INT.fieldOf("height").forGetter(DimensionType::height),
                    Codec.INT.fieldOf("logical_height").forGetter(DimensionType::logicalHeight),
                    Codec.STRING.<TagKey<Block>>xmap(tag -> TagKey.create(Registries.BLOCK, Identifier.parse(tag.substring(1))),
                            tag -> "#" + tag.location()).fieldOf("infiniburn").forGetter(DimensionType::infiniburn),
                    Codec.FLOAT.fieldOf("ambient_light").forGetter(DimensionType::ambientLight),
                    MonsterSettings.CODEC.fieldOf("monster_settings").forGetter(DimensionType::monsterSettings),
                    Codec.STRING.xmap(name -> Skybox.valueOf(name.toUpperCase(Locale.ROOT)),
                            skybox -> skybox.name().toLowerCase(Locale.ROOT)).fieldOf("skybox").forGetter(DimensionType::skybox),
                    Codec.STRING.xmap(name -> CardinalLighting.Type.valueOf(name.toUpperCase(Locale.ROOT)),
                            type -> type.name().toLowerCase(Locale.ROOT)).fieldOf("cardinal_light")
                            .forGetter(DimensionType::cardinalLightType),
                    EnvironmentAttributeMap.CODEC.fieldOf("attributes").forGetter(DimensionType::attributes),
                    RegistryCodecs.homogeneousList(Registries.TIMELINE).fieldOf("timelines").forGetter(DimensionType::timelines),
                    RegistryFileCodec.create(Registries.WORLD_CLOCK, null).optionalFieldOf("default_clock").forGetter(DimensionType::defaultClock)),
                    f -> new DimensionType((Boolean) f[0], (Boolean) f[1], (Boolean) f[2], (Boolean) f[3], (Double) f[4], (Integer) f[5],
                            (Integer) f[6], (Integer) f[7], (TagKey<Block>) f[8], (Float) f[9], (MonsterSettings) f[10], (Skybox) f[11],
                            (CardinalLighting.Type) f[12], (EnvironmentAttributeMap) f[13], (HolderSet<Timeline>) f[14],
                            (Optional<Holder<WorldClock>>) f[15])));
    public static final Codec<Holder<DimensionType>> CODEC = RegistryFileCodec.create(Registries.DIMENSION_TYPE, DIRECT_CODEC);

    public record MonsterSettings(IntProvider monsterSpawnLightTest, int monsterSpawnBlockLightLimit) {
        public static final Codec<MonsterSettings> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                IntProviders.CODEC.fieldOf("monster_spawn_light_level").forGetter(MonsterSettings::monsterSpawnLightTest),
                Codec.INT.fieldOf("monster_spawn_block_light_limit").forGetter(MonsterSettings::monsterSpawnBlockLightLimit)
        ).apply(instance, MonsterSettings::new));
    }

    public enum Skybox {
        NONE,
        OVERWORLD,
        END
    }
}

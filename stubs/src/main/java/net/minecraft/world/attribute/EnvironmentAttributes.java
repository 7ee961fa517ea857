// Stand-in for Minecraft's EnvironmentAttributes: the attributes the mod sets.
package net.minecraft.world.attribute;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import net.minecraft.resources.Identifier;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EnvironmentAttributes {
    private static final Map<Identifier, EnvironmentAttribute<?>> BY_ID = new LinkedHashMap<>();
    /**
     * Only the attributes created in this stub are known, so an id the game registers but this
     * stub does not list fails as unknown.
     */
    public static final Codec<EnvironmentAttribute<?>> CODEC = Identifier.CODEC.validate(id -> BY_ID.containsKey(id)
            ? DataResult.success(id) : DataResult.error(() -> "Unknown environment attribute " + id)).xmap(BY_ID::get, EnvironmentAttribute::id);

    public static final EnvironmentAttribute<Integer> SKY_COLOR = create("visual/sky_color", Codec.INT);
    public static final EnvironmentAttribute<Integer> FOG_COLOR = create("visual/fog_color", Codec.INT);
    public static final EnvironmentAttribute<Float> FOG_START_DISTANCE = create("visual/fog_start_distance", Codec.FLOAT);
    public static final EnvironmentAttribute<Float> FOG_END_DISTANCE = create("visual/fog_end_distance", Codec.FLOAT);
    public static final EnvironmentAttribute<Float> SKY_FOG_END_DISTANCE = create("visual/sky_fog_end_distance", Codec.FLOAT);
    public static final EnvironmentAttribute<Integer> WATER_FOG_COLOR = create("visual/water_fog_color", Codec.INT);
    public static final EnvironmentAttribute<Float> SKY_LIGHT_LEVEL = create("visual/sky_light_level", Codec.FLOAT);
    public static final EnvironmentAttribute<AmbientSounds> AMBIENT_SOUNDS = create("audio/ambient_sounds", AmbientSounds.CODEC);
    public static final EnvironmentAttribute<BackgroundMusic> BACKGROUND_MUSIC = create("audio/background_music", BackgroundMusic.CODEC);
    public static final EnvironmentAttribute<BedRule> BED_RULE = create("gameplay/bed_rule", BedRule.CODEC);
    public static final EnvironmentAttribute<Boolean> RESPAWN_ANCHOR_WORKS = create("gameplay/respawn_anchor_works", Codec.BOOL);

    private EnvironmentAttributes() {
    }

    private static <V> EnvironmentAttribute<V> create(String name, Codec<V> valueCodec) {
        EnvironmentAttribute<V> attribute = new EnvironmentAttribute<>(Identifier.withDefaultNamespace(name), valueCodec);
        BY_ID.put(attribute.id(), attribute);
        return attribute;
    }
}

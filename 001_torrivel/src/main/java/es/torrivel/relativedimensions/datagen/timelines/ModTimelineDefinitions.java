/*
 * Data-generation bootstrap that registers one timeline under VOID_ATOT_TIMELINE_1, driven by the
 * overworld world clock with a 24000-tick period. It animates fog colour over that period and
 * holds fog start, fog end and sky light at fixed values.
 */
package es.torrivel.relativedimensions.datagen.timelines;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.clock.WorldClocks;
import net.minecraft.world.timeline.Timeline;

public class ModTimelineDefinitions {

    /**
     * The registry path "interdimensional_buffer_timeline", not the field name, is the id that any
     * data referring to this timeline must use.
     */
    public static final ResourceKey<Timeline> VOID_ATOT_TIMELINE_1 = ResourceKey.create(
                                Registries.TIMELINE,
                                Identifier.fromNamespaceAndPath(
                                                "relativedimensions",
                                                "interdimensional_buffer_timeline"));

    /**
     * Builds a timeline key in the same namespace from any path; bootstrap does not call it.
     */
    public static ResourceKey<Timeline> registerKey(String name) {
        return ResourceKey.create(
                Registries.TIMELINE,
                Identifier.fromNamespaceAndPath(
                        "relativedimensions",
                        name));
    }

    public static void bootstrap(BootstrapContext<Timeline> bootstrap) {
        // getOrThrow fails the bootstrap if the world-clock registry has no overworld entry.
        bootstrap.register(VOID_ATOT_TIMELINE_1,
                Timeline.builder(bootstrap.lookup(Registries.WORLD_CLOCK).getOrThrow(WorldClocks.OVERWORLD))
                        .setPeriodTicks(24000)
                        .addTrack(EnvironmentAttributes.FOG_COLOR,
                                builder -> {
                                    // The keyframe at 24000 repeats the value at 0, so the colour
                                    // wraps seamlessly into the next period; the 12000 keyframe is
                                    // the mid-cycle turning point.
                                    builder.addKeyframe(0, 328970);
                                    builder.addKeyframe(12000, 197384);
                                    builder.addKeyframe(24000, 328970);
                                })
                        .addTrack(EnvironmentAttributes.FOG_START_DISTANCE,
                                builder -> builder.addKeyframe(0, 2f))
                        .addTrack(EnvironmentAttributes.FOG_END_DISTANCE,
                                builder -> builder.addKeyframe(0, 24f))
                        .addTrack(EnvironmentAttributes.SKY_LIGHT_LEVEL,
                                builder -> builder.addKeyframe(0, 0.85f))
                        .build());
    }
}

// Stand-in for Minecraft's OverworldBiomeBuilder: a plain overworld of a few biomes, each at two points that differ
// only in weirdness, and the spawn target.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import net.minecraft.resources.ResourceKey;

import java.util.List;
import java.util.function.Consumer;

public final class OverworldBiomeBuilder {
    private static final Climate.Parameter FULL = Climate.Parameter.span(-1.0f, 1.0f);

    public List<Climate.ParameterPoint> spawnTarget() {
        return List.of(Climate.parameters(FULL, FULL, Climate.Parameter.span(-0.11f, 1.0f), FULL,
                Climate.Parameter.point(0.0f), FULL, 0.0f));
    }

    public void addBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> consumer) {
        // Only four biomes come out, chosen by temperature and humidity alone, while Minecraft's
        // builder also places oceans, rivers, beaches, mountains and cave biomes by the other
        // parameters.
        add(consumer, Climate.Parameter.span(-1.0f, -0.45f), FULL, Biomes.SNOWY_PLAINS);
        add(consumer, Climate.Parameter.span(-0.45f, 0.55f), Climate.Parameter.span(-1.0f, 0.1f), Biomes.PLAINS);
        add(consumer, Climate.Parameter.span(-0.45f, 0.55f), Climate.Parameter.span(0.1f, 1.0f), Biomes.FOREST);
        add(consumer, Climate.Parameter.span(0.55f, 1.0f), FULL, Biomes.DESERT);
    }

    private static void add(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> consumer, Climate.Parameter temperature,
                            Climate.Parameter humidity, ResourceKey<Biome> biome) {
        for (Climate.Parameter weirdness : List.of(Climate.Parameter.span(-1.0f, 0.0f), Climate.Parameter.span(0.0f, 1.0f))) {
            consumer.accept(Pair.of(Climate.parameters(temperature, humidity, Climate.Parameter.span(-0.19f, 1.0f), FULL,
                    Climate.Parameter.point(0.0f), weirdness, 0.0f), biome));
        }
    }
}

// Stand-in for Minecraft's MultiNoiseBiomeSourceParameterList: a preset's biome points, bound to biome holders.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public record MultiNoiseBiomeSourceParameterList(Preset preset, HolderGetter<Biome> biomes) {
    public Climate.ParameterList<Holder<Biome>> parameters() {
        // A new parameter list is built on every call, while Minecraft resolves the preset's
        // biomes once, when the object is made.
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> values = new ArrayList<>();
        preset.biomes().accept(entry -> values.add(Pair.of(entry.getFirst(), biomes.getOrThrow(entry.getSecond()))));
        return new Climate.ParameterList<>(values);
    }

    public record Preset(Identifier id, Consumer<Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>>> biomes) {
        public static final Preset OVERWORLD = new Preset(Identifier.withDefaultNamespace("overworld"),
                new OverworldBiomeBuilder()::addBiomes);
    }
}

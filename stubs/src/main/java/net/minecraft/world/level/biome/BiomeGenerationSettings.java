// Stand-in for Minecraft's BiomeGenerationSettings: the placed features of a biome, one list per generation step.
package net.minecraft.world.level.biome;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import java.util.ArrayList;
import java.util.List;

public class BiomeGenerationSettings {
    public static final BiomeGenerationSettings EMPTY = new BiomeGenerationSettings(List.of());
    public static final MapCodec<BiomeGenerationSettings> CODEC = RegistryCodecs.homogeneousList(Registries.PLACED_FEATURE).listOf()
            .fieldOf("features").xmap(BiomeGenerationSettings::new, BiomeGenerationSettings::features);

    private final List<HolderSet<PlacedFeature>> features;

    private BiomeGenerationSettings(List<HolderSet<PlacedFeature>> features) {
        this.features = features;
    }

    /** Index i holds the features of the i-th GenerationStep.Decoration. */
    public List<HolderSet<PlacedFeature>> features() {
        return features;
    }

    public static class Builder {
        private final HolderGetter<PlacedFeature> placedFeatures;
        private final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

        /**
         * The carver getter is ignored and no carvers are kept, unlike Minecraft, whose biome
         * generation settings also hold the biome's carvers and code them with the features.
         */
        public Builder(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> worldCarvers) {
            this.placedFeatures = placedFeatures;
        }

        public Builder addFeature(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
            return addFeature(step.ordinal(), placedFeatures.getOrThrow(feature));
        }

        public Builder addFeature(int step, Holder<PlacedFeature> feature) {
            while (features.size() <= step) {
                features.add(new ArrayList<>());
            }
            features.get(step).add(feature);
            return this;
        }

        public BiomeGenerationSettings build() {
            List<HolderSet<PlacedFeature>> steps = new ArrayList<>();
            features.forEach(step -> steps.add(HolderSet.direct(step)));
            return new BiomeGenerationSettings(List.copyOf(steps));
        }
    }
}

/*
 * Builds the two aberrant biome definitions for data generation. Each public factory passes its
 * climate to one private builder, which adds the same ore and tree placed features, the same
 * colours and an empty mob spawn list, so the two biomes differ only in temperature and downfall.
 * The ResourceKeys are the ids the biome bootstrap registers these biomes under.
 */
package es.torrivel.relativedimensions.worldgen.biomes;

import es.torrivel.relativedimensions.worldgen.features.ModPlacedFeatures;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;

/**
 * Data-generation definitions for the aberrant biomes, the overworld-like biomes of the aberrant
 * trees. Both carry the aberrant ore and trees; they differ in climate.
 */
public class AberrantBiomes {
    public static final ResourceKey<Biome> ABERRANT_FOREST = register("aberrant_forest");
    public static final ResourceKey<Biome> ABERRANT_PLAINS = register("aberrant_plains");

    /**
     * Every key goes into the biome registry under the relativedimensions namespace, so
     * "aberrant_forest" becomes relativedimensions:aberrant_forest.
     */
    public static ResourceKey<Biome> register(String name) {
        return ResourceKey.create(Registries.BIOME, Identifier.fromNamespaceAndPath("relativedimensions", name));
    }

    /**
     * The forest has 0.7 temperature and 0.8 downfall, against the plains' 0.8 and 0.4, so the
     * forest is the cooler and wetter of the two.
     */
    public static Biome aberrantForest(BootstrapContext<Biome> context) {
        return aberrantBiome(context, 0.7f, 0.8f);
    }

    public static Biome aberrantPlains(BootstrapContext<Biome> context) {
        return aberrantBiome(context, 0.8f, 0.4f);
    }

    private static Biome aberrantBiome(BootstrapContext<Biome> context, float temperature, float downfall) {
        // The builder takes lookups rather than registries: addFeature resolves the placed-feature
        // and carver keys through them into holders while the bootstrap runs.
        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(context.lookup(Registries.PLACED_FEATURE), context.lookup(Registries.CONFIGURED_CARVER));
        //ORES
        biomeBuilder.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, ModPlacedFeatures.ABERRANT_ORE_PLACED_ABERRANT_BIOMES);
        //TREES
        biomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, ModPlacedFeatures.ABERRANT_TREE_PLACED);

        BiomeSpecialEffects biomeEffects = new BiomeSpecialEffects.Builder().waterColor(0x6a3fe4).foliageColorOverride(0x8e44ad).grassColorOverride(0x9b59b6).build();

        // Precipitation is on, and the empty spawn builder gives these biomes no natural mob
        // spawns.
        return new Biome.BiomeBuilder().hasPrecipitation(true).downfall(downfall).temperature(temperature).generationSettings(biomeBuilder.build())
        .mobSpawnSettings(new MobSpawnSettings.Builder().build())
        .specialEffects(biomeEffects).build();
    }
}

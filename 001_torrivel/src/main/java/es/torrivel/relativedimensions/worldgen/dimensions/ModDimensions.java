/*
 * Supplies the datagen bootstraps for two dimensions: an overworld-like void dimension and
 * Backrooms Level 0. bootstrapType registers both dimension types. bootstrapStem then pairs each
 * type with a chunk generator and registers the result as a level stem. Every holder is fetched
 * with getOrThrow, so the dimension types, the noise settings from ModNoiseSettings, the custom
 * router settings and the biomes must already be in their registries when stems are bootstrapped.
 * Otherwise that lookup throws.
 */
package es.torrivel.relativedimensions.worldgen.dimensions;

import com.mojang.datafixers.util.Pair;

import es.torrivel.relativedimensions.registries.ModRegistries;
import es.torrivel.relativedimensions.tools.DimensionBiomeInjector;
import es.torrivel.relativedimensions.worldgen.biomes.AberrantBiomes;
import es.torrivel.relativedimensions.worldgen.biomes.BackroomsBiomeSource;
import es.torrivel.relativedimensions.worldgen.biomes.LevelZeroBiomes;
import es.torrivel.relativedimensions.worldgen.chunkgenerator.generators.BackroomsChunkGenerator;
import es.torrivel.relativedimensions.worldgen.chunkgenerator.noisesettings.ModNoiseSettings;
import es.torrivel.relativedimensions.worldgen.chunkgenerator.noisesettings.NoiseSettingsBackroomLevel0;
import es.torrivel.relativedimensions.worldgen.noise.noisegenerator.ModCustomNoiseGenSettings;
import es.torrivel.relativedimensions.worldgen.noise.noiserouter.CustomNoiseRouterGenSettings;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.attribute.BedRule;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.CardinalLighting;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.biome.MultiNoiseBiomeSourceParameterList;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

/**
 * The keys used here come from ModDimensionsDefinitions, and bootstrapStem looks up the types that
 * bootstrapType registers.
 */
public class ModDimensions {

    //Dimension setups
    
    public static void bootstrapType(BootstrapContext<DimensionType> context){

        // Min Y -64 with height and logical height 384 match the vanilla overworld noise settings
        // used by this dimension's generator, so blocks span Y -64 up to 319. The attribute map
        // makes beds explode, disables respawn anchors and sets fog distances and colour.
        context.register(ModDimensionsDefinitions.TVA_VOID_TYPE, new DimensionType(
                false,
                true,
                false,
                false,
                1.0,
                -64,
                384,
                384,
                BlockTags.INFINIBURN_OVERWORLD,
                1.0f,
                new DimensionType.MonsterSettings(
                        UniformInt.of(0, 7),
                        0
                ),
                DimensionType.Skybox.OVERWORLD,
                CardinalLighting.Type.DEFAULT,
                EnvironmentAttributeMap.builder()
                        .set(EnvironmentAttributes.BED_RULE, BedRule.EXPLODES)
                        .set(EnvironmentAttributes.RESPAWN_ANCHOR_WORKS, false)
                        .set(EnvironmentAttributes.FOG_START_DISTANCE, 16.18032F)
                        .set(EnvironmentAttributes.FOG_END_DISTANCE, 48.36078F)
                        .set(EnvironmentAttributes.FOG_COLOR, 4234254)
                        .set(EnvironmentAttributes.SKY_FOG_END_DISTANCE, 128.0f)
                        .set(EnvironmentAttributes.SKY_FOG_END_DISTANCE, 512.0f)
                        .build(),
                HolderSet.empty(),
                Optional.empty() //ADAPT WITH CONFIG JSON's OR DATAGEN APROACH TO DIMENSIONS
        ));




        // Min Y and both heights come from the Level 0 constants (-400 and 800), matching
        // BACKROOMS_L0_SETTINGS, so the type and generator agree on the column from -400 to 399.
        // Beds explode and respawn anchors are off here too.
        context.register(ModDimensionsDefinitions.BACKROOMS_L0_TYPE, new DimensionType(
            true,
            false,
            false,
            false,
            0.2,
            NoiseSettingsBackroomLevel0.LEVEL0_MIN_HEIGHT,
            NoiseSettingsBackroomLevel0.LEVEL0_TOTAL_HEIGHT,
            NoiseSettingsBackroomLevel0.LEVEL0_TOTAL_HEIGHT,
            BlockTags.INFINIBURN_OVERWORLD,
            1e-10F,
            new DimensionType.MonsterSettings(
                UniformInt.of(0, 7),
                0
            ),
            DimensionType.Skybox.OVERWORLD,
            CardinalLighting.Type.DEFAULT,
                EnvironmentAttributeMap.builder()
                        .set(EnvironmentAttributes.BED_RULE, BedRule.EXPLODES)
                        .set(EnvironmentAttributes.RESPAWN_ANCHOR_WORKS, false)
                        .build(),
                HolderSet.empty(),
            Optional.empty() //ADAPT WITH CONFIG JSON's OR DATAGEN APROACH TO DIMENSIONS
        ));


    }






    //Dimension stems
    // stem type , stem key , biome parameters list , multinoisebiomesource , custom nosie generator settings and builder tools under params
    // this is used for retriving dimension-setup
    public static void bootstrapStem(BootstrapContext<LevelStem> context) {

        // These getters read registries filled by other bootstraps. Each getOrThrow below fails if
        // its key was never registered there.
        HolderGetter<Biome> biomeRegistry = context.lookup(Registries.BIOME);
        HolderGetter<DimensionType> dimTypes = context.lookup(Registries.DIMENSION_TYPE);
        HolderGetter<NoiseGeneratorSettings> noiseGenSettings = context.lookup(Registries.NOISE_SETTINGS);

        // This is the mod's own registry of custom noise router settings; the Level 0 generator's
        // router holder comes from it.
        HolderGetter<CustomNoiseRouterGenSettings> customNoiseGenSettings = context.lookup(ModRegistries.CUSTOM_NOISE_ROUTER_REGISTRY);

        //Modify overworld structure
        MultiNoiseBiomeSourceParameterList overworldParameters = new MultiNoiseBiomeSourceParameterList(MultiNoiseBiomeSourceParameterList.Preset.OVERWORLD, biomeRegistry);

        // The starting point is the vanilla overworld preset's climate-to-biome list, before the
        // two aberrant biomes are injected.
        Climate.ParameterList<Holder<Biome>> overworldList = overworldParameters.parameters();

        // The aberrant forest and plains keys are resolved through the same biome getter that
        // built the overworld list.
        Climate.ParameterList<Holder<Biome>> modList = DimensionBiomeInjector.aberrantOverworldPatch(
                AberrantBiomes.ABERRANT_FOREST,
                AberrantBiomes.ABERRANT_PLAINS,
                overworldList,
                biomeRegistry);

        // Built from the patched overworld parameters with weirdness bounds -1 and 1. This is the
        // list the void stem receives.
        modList = DimensionBiomeInjector.simplifyBiomesWithWeirdnessOverride(modList, -1, 1);

        // This generator uses the vanilla overworld noise settings, so terrain shape follows the
        // overworld, while biome placement comes from the modified list.
        NoiseBasedChunkGenerator noiseBasedChunkModifiedTemplate = new NoiseBasedChunkGenerator
                (
                MultiNoiseBiomeSource.createFromList(modList),
                noiseGenSettings.getOrThrow(NoiseGeneratorSettings.OVERWORLD)
                );
        // The void stem joins the void dimension type to the generator above.
        LevelStem stem = new LevelStem(dimTypes.getOrThrow(ModDimensionsDefinitions.TVA_VOID_TYPE), noiseBasedChunkModifiedTemplate);
        // The stem is registered under the void key here, so reassigning the local variable later
        // does not affect this registration.
        context.register(ModDimensionsDefinitions.TVA_VOID_KEY, stem);

        // Three climate entries map to the Level 0 biomes. Every entry spans depth -1 to 1, pins
        // weirdness at 0 and has offset 0; the temperature, humidity, continentalness and erosion
        // ranges overlap between entries, for example all three cover temperature 0 to 0.25 and
        // continentalness 0.3 to 0.5.
        BiomeSource biomeSource = new BackroomsBiomeSource(
                new Climate.ParameterList<>(
                        List.of(
                                Pair.of(
                                        Climate.parameters(
                                                Climate.Parameter.span(0.0f,0.25f), //temperature
                                                Climate.Parameter.span(1.0f,1.2f), //humidity
                                                Climate.Parameter.span(0.3f,0.6f), //continentalness
                                                Climate.Parameter.span(0.0f,0.1f), //erosion
                                                Climate.Parameter.span(-1.0F,1.0F), //depth
                                                Climate.Parameter.point(0.0F), //weirdness
                                                0.0f), //offset
                                        biomeRegistry.getOrThrow(LevelZeroBiomes.BUZZING_CARPET_PLAINS)
                                ),
                                Pair.of(
                                        Climate.parameters(
                                                //MUST BE IN ORDER OF BIOMESOURCE PARAMETERS
                                                Climate.Parameter.span(0.0f, 0.25f), //temperature
                                                Climate.Parameter.span(1.0f, 1.3f), //humidity
                                                Climate.Parameter.span(0.3f, 0.5f), //continentalness
                                                Climate.Parameter.span(-0.22f, 0.2f), //erosion
                                                Climate.Parameter.span(-1.0f, 1.0f), //depth
                                                Climate.Parameter.point(0.0f), //weirdness
                                                0.0f), //offset
                                        biomeRegistry.getOrThrow(LevelZeroBiomes.COLUMN_FOREST)
                                ),
                                Pair.of(
                                        Climate.parameters(
                                                //MUST BE IN ORDER OF BIOMESOURCE PARAMETERS
                                                Climate.Parameter.span(0.0f, 0.4f), //temperature
                                                Climate.Parameter.span(1.0f, 1.3f), //humidity
                                                Climate.Parameter.span(0.2f, 0.5f), //continentalness
                                                Climate.Parameter.span(-0.3f, 0.25f), //erosion
                                                Climate.Parameter.span(-1.0f, 1.0f), //depth
                                                Climate.Parameter.point(0.0f), //weirdness
                                                0.0f), //offset
                                        biomeRegistry.getOrThrow(LevelZeroBiomes.NARROW_TWISTED_CORRIDORS)
                                )
                        ))
        );

        // The custom router holder and the Level 0 noise settings both come from registries. The
        // generator derives its floor range from the base settings' min Y and height, which gives
        // -399 to 395.
        BackroomsChunkGenerator noiseBasedChunkGenerator = new BackroomsChunkGenerator(

                biomeSource,
                customNoiseGenSettings.getOrThrow(ModCustomNoiseGenSettings.BACKROOMS_L0_CUSTOM_ROUTER),
                noiseGenSettings.getOrThrow(ModNoiseSettings.GENSETTINGS_BACKROOMS_L0)

        );

        // The stem variable is reused for the Level 0 stem, which joins its dimension type to the
        // backrooms generator.
        stem = new LevelStem(dimTypes.getOrThrow(ModDimensionsDefinitions.BACKROOMS_L0_TYPE), noiseBasedChunkGenerator);

        // The stem key shares its path with BACKROOMS_L0_LEVEL_KEY in ModDimensionsDefinitions.
        context.register(ModDimensionsDefinitions.BACKROOMS_L0_KEY, stem);
    }


}

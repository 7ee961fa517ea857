/*
 * Defines resource keys for level-zero biomes in the relativedimensions namespace, and static
 * factories that each assemble one Biome from a datagen BootstrapContext. Each factory follows the
 * same sequence. It creates generation settings from the context's placed-feature and carver
 * lookups, adds placed features per generation step, then builds the visual effects, ambient
 * sounds and environment attributes and combines them in a Biome.BiomeBuilder. The shown factories
 * differ only in which placed features they add; climate, colors, sounds and music are the same in
 * all six. ModBiomes calls these factories and pairs each result with one of the keys here.
 */
package es.torrivel.relativedimensions.worldgen.biomes;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.worldgen.features.ModPlacedFeatures;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.Musics;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.attribute.AmbientAdditionsSettings;
import net.minecraft.world.attribute.AmbientMoodSettings;
import net.minecraft.world.attribute.AmbientSounds;
import net.minecraft.world.attribute.BackgroundMusic;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.GenerationStep;

/**
 * Holds no instance state; everything is static, and the key fields are initialised through
 * register when the class loads.
 */
public class LevelZeroBiomes{
    /**
     * Each key pairs the biome registry with a path under relativedimensions, so the path string
     * becomes the biome's id; renaming one changes the id that data referring to the biome must
     * use.
     */
    public static final ResourceKey<Biome> BUZZING_CARPET_PLAINS = register("buzzing_carpet_plains");
    public static final ResourceKey<Biome> DUSKY_QUIET_PLAINS = register("dusky_quiet_plains");
    public static final ResourceKey<Biome> COLUMN_FOREST = register("column_forest");
    public static final ResourceKey<Biome> NARROW_TWISTED_CORRIDORS = register("narrow_twisted_corridors");
    public static final ResourceKey<Biome> NARROW_TWISTED_DUSKY_CORRIDORS = register("narrow_twisted_dusky_corridors");
    public static final ResourceKey<Biome> PITFALLS = register("pitfalls");
    public static final ResourceKey<Biome> MOLDY_HALLS = register("moldy_halls");

    /**
     * Only creates the key object; nothing enters a registry here, since registration happens
     * later when ModBiomes hands the key to BootstrapContext.register. The same name yields equal
     * keys.
     */
    public static final ResourceKey<Biome> register(String name){
        return ResourceKey.create(Registries.BIOME, Identifier.fromNamespaceAndPath("relativedimensions", name));
    }

    /**
     * Uses the open level-zero chunk and top decoration plus ore placement. Decoration steps run
     * in enum order, so RAW_GENERATION shapes the space first, UNDERGROUND_ORES fills it next, and
     * TOP_LAYER_MODIFICATION decorates last.
     */
    public static Biome buzzingCarpetPlains(BootstrapContext<Biome> context){
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        // Features are added by key and resolved against the placed-feature lookup passed here, so
        // each referenced placed feature must already be registered in the same bootstrap run or
        // the add fails.
        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(context.lookup(Registries.PLACED_FEATURE), context.lookup(Registries.CONFIGURED_CARVER));
        HolderGetter<Block> blockSource = context.lookup(Registries.BLOCK);
        //chamber base
        HolderSet.direct(blockSource.getOrThrow(ModBlockDefinitions.LEVEL0_BASE_WALL.getSupplier().get().builtInRegistryHolder().key()));
        //ORES
        biomeBuilder.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, ModPlacedFeatures.ABERRANT_ORE_PLACED_ABERRANT_BIOMES);
        //BASE CAVES
        biomeBuilder.addFeature(GenerationStep.Decoration.RAW_GENERATION, ModPlacedFeatures.PLACED_OPEN_L0_CHUNK);
        //ROOMS
        biomeBuilder.addFeature(GenerationStep.Decoration.TOP_LAYER_MODIFICATION, ModPlacedFeatures.PLACED_OPEN_L0_TOPDECOR);

        new MobSpawnSettings.Builder().creatureGenerationProbability(0.0f);

        // Fixed foliage and grass overrides replace the tint that would otherwise be computed from
        // the temperature and downfall set at the end.
        BiomeSpecialEffects biomeEffects = new BiomeSpecialEffects.Builder().waterColor(0xfce2b9).foliageColorOverride(0x847b00).grassColorOverride(0xf49336).build();
        // No looping sound, the legacy cave mood, and the cave sound as an addition. The 0.0001 is
        // a per-tick chance: at 20 ticks a second that averages one play per 10,000 ticks, about
        // 500 seconds.
        AmbientSounds biomeAmbientSounds = new AmbientSounds(Optional.empty(), Optional.of(AmbientMoodSettings.LEGACY_CAVE_SETTINGS), List.of(new AmbientAdditionsSettings(SoundEvents.AMBIENT_CAVE, 0.0001f)));
        

        // Sky, fog, water fog, ambient sounds and music travel as environment attributes rather
        // than through specialEffects. The AmbientSounds built above reaches the biome only
        // through this map, and the music is the End track.
        EnvironmentAttributeMap attributeMap = EnvironmentAttributeMap.builder()
        .set(EnvironmentAttributes.SKY_COLOR, 855057)
        .set(EnvironmentAttributes.FOG_COLOR, 0xfffbcd)
        .set(EnvironmentAttributes.WATER_FOG_COLOR, 0xfcbfb9)
        .set(EnvironmentAttributes.AMBIENT_SOUNDS, biomeAmbientSounds)
        .set(EnvironmentAttributes.BACKGROUND_MUSIC, new BackgroundMusic(Musics.END))
        .build();
        
        


        // hasPrecipitation(false) stops rain and snow whatever the temperature. spawnBuilder gets
        // no entries, so the biome's spawn settings are empty.
        return new Biome.BiomeBuilder().hasPrecipitation(false).downfall(0.8f).temperature(1f).generationSettings(biomeBuilder.build()).mobSpawnSettings(spawnBuilder.build())
        .putAttributes(attributeMap)
        .specialEffects(biomeEffects).build();
    }

    /**
     * Registered under DUSKY_QUIET_PLAINS despite the reversed method name. It adds only the open
     * level-zero chunk at RAW_GENERATION, with no ores and no top decoration.
     */
    public static Biome quietDuskyPlains(BootstrapContext<Biome> context){
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        // The builder again needs both lookups, even though no carver is added in this method.
        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(context.lookup(Registries.PLACED_FEATURE), context.lookup(Registries.CONFIGURED_CARVER));
        HolderGetter<Block> blockSource = context.lookup(Registries.BLOCK);
        //chamber base
        HolderSet.direct(blockSource.getOrThrow(ModBlockDefinitions.LEVEL0_BASE_WALL.getSupplier().get().builtInRegistryHolder().key()));
        //BASE CAVES
        biomeBuilder.addFeature(GenerationStep.Decoration.RAW_GENERATION, ModPlacedFeatures.PLACED_OPEN_L0_CHUNK);

        new MobSpawnSettings.Builder().creatureGenerationProbability(0.0f);

        // Same colors as the other factories; changing a color here affects only this biome
        // because each factory builds its own copy.
        BiomeSpecialEffects biomeEffects = new BiomeSpecialEffects.Builder().waterColor(0xfce2b9).foliageColorOverride(0x847b00).grassColorOverride(0xf49336).build();
        // Same sound setup as buzzingCarpetPlains: cave mood plus a 0.0001 per-tick chance of the
        // cave addition.
        AmbientSounds biomeAmbientSounds = new AmbientSounds(Optional.empty(), Optional.of(AmbientMoodSettings.LEGACY_CAVE_SETTINGS), List.of(new AmbientAdditionsSettings(SoundEvents.AMBIENT_CAVE, 0.0001f)));
        

        // Values match the other factories; keep them in step by hand if the biomes should look
        // alike.
        EnvironmentAttributeMap attributeMap = EnvironmentAttributeMap.builder()
        .set(EnvironmentAttributes.SKY_COLOR, 855057)
        .set(EnvironmentAttributes.FOG_COLOR, 0xfffbcd)
        .set(EnvironmentAttributes.WATER_FOG_COLOR, 0xfcbfb9)
        .set(EnvironmentAttributes.AMBIENT_SOUNDS, biomeAmbientSounds)
        .set(EnvironmentAttributes.BACKGROUND_MUSIC, new BackgroundMusic(Musics.END))
        .build();
        
        

        // Builds the biome with no precipitation, temperature 1, downfall 0.8 and empty spawn
        // settings.
        return new Biome.BiomeBuilder().hasPrecipitation(false).downfall(0.8f).temperature(1f).generationSettings(biomeBuilder.build()).mobSpawnSettings(spawnBuilder.build())
        .putAttributes(attributeMap)
        .specialEffects(biomeEffects).build();
    }

    /**
     * Uses the base level-zero chunk and base top decoration rather than the open variants, plus
     * ore placement. moldyHalls adds exactly the same three features, so the two produce identical
     * biomes apart from their keys.
     */
    public static Biome narrowTwistedCorridors(BootstrapContext<Biome> context){
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        // Lookups come from the context passed in, so this factory is only usable inside a
        // bootstrap run.
        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(context.lookup(Registries.PLACED_FEATURE), context.lookup(Registries.CONFIGURED_CARVER));
        HolderGetter<Block> blockSource = context.lookup(Registries.BLOCK);
        //chamber base
        HolderSet.direct(blockSource.getOrThrow(ModBlockDefinitions.LEVEL0_BASE_WALL.getSupplier().get().builtInRegistryHolder().key()));
        //ORES
        biomeBuilder.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, ModPlacedFeatures.ABERRANT_ORE_PLACED_ABERRANT_BIOMES);
        //BASE CAVES
        biomeBuilder.addFeature(GenerationStep.Decoration.RAW_GENERATION, ModPlacedFeatures.PLACED_BASE_L0_CHUNK);
        //ROOMS
        biomeBuilder.addFeature(GenerationStep.Decoration.TOP_LAYER_MODIFICATION, ModPlacedFeatures.PLACED_BASE_L0_TOPDECOR);

        new MobSpawnSettings.Builder().creatureGenerationProbability(0.0f);

        // Colors match the other factories exactly.
        BiomeSpecialEffects biomeEffects = new BiomeSpecialEffects.Builder().waterColor(0xfce2b9).foliageColorOverride(0x847b00).grassColorOverride(0xf49336).build();
        AmbientSounds biomeAmbientSounds = new AmbientSounds(Optional.empty(), Optional.of(AmbientMoodSettings.LEGACY_CAVE_SETTINGS), List.of(new AmbientAdditionsSettings(SoundEvents.AMBIENT_CAVE, 0.0001f)));
        

        // Same attribute set as elsewhere: sky and fog colors, cave ambience and End music.
        EnvironmentAttributeMap attributeMap = EnvironmentAttributeMap.builder()
        .set(EnvironmentAttributes.SKY_COLOR, 855057)
        .set(EnvironmentAttributes.FOG_COLOR, 0xfffbcd)
        .set(EnvironmentAttributes.WATER_FOG_COLOR, 0xfcbfb9)
        .set(EnvironmentAttributes.AMBIENT_SOUNDS, biomeAmbientSounds)
        .set(EnvironmentAttributes.BACKGROUND_MUSIC, new BackgroundMusic(Musics.END))
        .build();
        
        

        // No precipitation, empty spawn lists, temperature 1 and downfall 0.8.
        return new Biome.BiomeBuilder().hasPrecipitation(false).downfall(0.8f).temperature(1f).generationSettings(biomeBuilder.build()).mobSpawnSettings(spawnBuilder.build())
        .putAttributes(attributeMap)
        .specialEffects(biomeEffects).build();
    }

    /**
     * Adds only the base level-zero chunk at RAW_GENERATION, with no ores and no top decoration.
     * It relates to narrowTwistedCorridors as quietDuskyPlains relates to buzzingCarpetPlains.
     */
    public static Biome narrowTwistedDuskyCorridors(BootstrapContext<Biome> context){
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        // The placed-feature lookup here must contain the base chunk key or the addFeature call
        // below fails.
        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(context.lookup(Registries.PLACED_FEATURE), context.lookup(Registries.CONFIGURED_CARVER));
        HolderGetter<Block> blockSource = context.lookup(Registries.BLOCK);
        //chamber base
        HolderSet.direct(blockSource.getOrThrow(ModBlockDefinitions.LEVEL0_BASE_WALL.getSupplier().get().builtInRegistryHolder().key()));
        //BASE CAVES
        biomeBuilder.addFeature(GenerationStep.Decoration.RAW_GENERATION, ModPlacedFeatures.PLACED_BASE_L0_CHUNK);

        new MobSpawnSettings.Builder().creatureGenerationProbability(0.0f);

        BiomeSpecialEffects biomeEffects = new BiomeSpecialEffects.Builder().waterColor(0xfce2b9).foliageColorOverride(0x847b00).grassColorOverride(0xf49336).build();
        AmbientSounds biomeAmbientSounds = new AmbientSounds(Optional.empty(), Optional.of(AmbientMoodSettings.LEGACY_CAVE_SETTINGS), List.of(new AmbientAdditionsSettings(SoundEvents.AMBIENT_CAVE, 0.0001f)));
        

        // Identical environment attributes to the other factories.
        EnvironmentAttributeMap attributeMap = EnvironmentAttributeMap.builder()
        .set(EnvironmentAttributes.SKY_COLOR, 855057)
        .set(EnvironmentAttributes.FOG_COLOR, 0xfffbcd)
        .set(EnvironmentAttributes.WATER_FOG_COLOR, 0xfcbfb9)
        .set(EnvironmentAttributes.AMBIENT_SOUNDS, biomeAmbientSounds)
        .set(EnvironmentAttributes.BACKGROUND_MUSIC, new BackgroundMusic(Musics.END))
        .build();
        
        

        return new Biome.BiomeBuilder().hasPrecipitation(false).downfall(0.8f).temperature(1f).generationSettings(biomeBuilder.build()).mobSpawnSettings(spawnBuilder.build())
        .putAttributes(attributeMap)
        .specialEffects(biomeEffects).build();
    }

    /**
     * Swaps in the column-forest chunk and top decoration and adds no ore feature, unlike the
     * corridor and carpet biomes.
     */
    public static Biome columnForest(BootstrapContext<Biome> context){
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        // The column-forest placed features must be present in this lookup when the factory runs.
        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(context.lookup(Registries.PLACED_FEATURE), context.lookup(Registries.CONFIGURED_CARVER));
        HolderGetter<Block> blockSource = context.lookup(Registries.BLOCK);
        //chamber base
        HolderSet.direct(blockSource.getOrThrow(ModBlockDefinitions.LEVEL0_BASE_WALL.getSupplier().get().builtInRegistryHolder().key()));
        //BASE CAVES
        biomeBuilder.addFeature(GenerationStep.Decoration.RAW_GENERATION, ModPlacedFeatures.PLACED_CLUMN_FOREST_CHUNK);
        //ROOMS
        biomeBuilder.addFeature(GenerationStep.Decoration.TOP_LAYER_MODIFICATION, ModPlacedFeatures.PLACED_CLUMN_FOREST_TOPDECOR);

        new MobSpawnSettings.Builder().creatureGenerationProbability(0.0f);

        BiomeSpecialEffects biomeEffects = new BiomeSpecialEffects.Builder().waterColor(0xfce2b9).foliageColorOverride(0x847b00).grassColorOverride(0xf49336).build();
        AmbientSounds biomeAmbientSounds = new AmbientSounds(Optional.empty(), Optional.of(AmbientMoodSettings.LEGACY_CAVE_SETTINGS), List.of(new AmbientAdditionsSettings(SoundEvents.AMBIENT_CAVE, 0.0001f)));
        

        // Same sky, fog and sound attributes as the other factories.
        EnvironmentAttributeMap attributeMap = EnvironmentAttributeMap.builder()
        .set(EnvironmentAttributes.SKY_COLOR, 855057)
        .set(EnvironmentAttributes.FOG_COLOR, 0xfffbcd)
        .set(EnvironmentAttributes.WATER_FOG_COLOR, 0xfcbfb9)
        .set(EnvironmentAttributes.AMBIENT_SOUNDS, biomeAmbientSounds)
        .set(EnvironmentAttributes.BACKGROUND_MUSIC, new BackgroundMusic(Musics.END))
        .build();
        
        

        return new Biome.BiomeBuilder().hasPrecipitation(false).downfall(0.8f).temperature(1f).generationSettings(biomeBuilder.build()).mobSpawnSettings(spawnBuilder.build())
        .putAttributes(attributeMap)
        .specialEffects(biomeEffects).build();
    }

    /**
     * Feature set identical to narrowTwistedCorridors: ores, base chunk and base top decoration.
     */
    public static Biome moldyHalls(BootstrapContext<Biome> context){
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        // Resolves features against the same bootstrap context as every other factory in this
        // class.
        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(context.lookup(Registries.PLACED_FEATURE), context.lookup(Registries.CONFIGURED_CARVER));
        HolderGetter<Block> blockSource = context.lookup(Registries.BLOCK);
        //chamber base
        HolderSet.direct(blockSource.getOrThrow(ModBlockDefinitions.LEVEL0_BASE_WALL.getSupplier().get().builtInRegistryHolder().key()));
        //ORES
        biomeBuilder.addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, ModPlacedFeatures.ABERRANT_ORE_PLACED_ABERRANT_BIOMES);
        //BASE CAVES
        biomeBuilder.addFeature(GenerationStep.Decoration.RAW_GENERATION, ModPlacedFeatures.PLACED_BASE_L0_CHUNK);
        //ROOMS
        biomeBuilder.addFeature(GenerationStep.Decoration.TOP_LAYER_MODIFICATION, ModPlacedFeatures.PLACED_BASE_L0_TOPDECOR);

        new MobSpawnSettings.Builder().creatureGenerationProbability(0.0f);

        // Same color overrides as elsewhere.
        BiomeSpecialEffects biomeEffects = new BiomeSpecialEffects.Builder().waterColor(0xfce2b9).foliageColorOverride(0x847b00).grassColorOverride(0xf49336).build();
        AmbientSounds biomeAmbientSounds = new AmbientSounds(Optional.empty(), Optional.of(AmbientMoodSettings.LEGACY_CAVE_SETTINGS), List.of(new AmbientAdditionsSettings(SoundEvents.AMBIENT_CAVE, 0.0001f)));
        

        EnvironmentAttributeMap attributeMap = EnvironmentAttributeMap.builder()
        .set(EnvironmentAttributes.SKY_COLOR, 855057)
        .set(EnvironmentAttributes.FOG_COLOR, 0xfffbcd)
        .set(EnvironmentAttributes.WATER_FOG_COLOR, 0xfcbfb9)
        .set(EnvironmentAttributes.AMBIENT_SOUNDS, biomeAmbientSounds)
        .set(EnvironmentAttributes.BACKGROUND_MUSIC, new BackgroundMusic(Musics.END))
        .build();
        
        

        // Returns a biome with no precipitation, temperature 1, downfall 0.8 and empty spawn
        // settings.
        return new Biome.BiomeBuilder().hasPrecipitation(false).downfall(0.8f).temperature(1f).generationSettings(biomeBuilder.build()).mobSpawnSettings(spawnBuilder.build())
        .putAttributes(attributeMap)
        .specialEffects(biomeEffects).build();
    }
}

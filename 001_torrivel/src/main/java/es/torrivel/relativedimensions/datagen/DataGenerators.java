/*
 * Runs on the client data-gathering event. The data-pack registry bootstraps in BUILDER are first
 * wrapped in a DatapackBuiltinEntriesProvider, and its registry lookup then feeds the sprite,
 * loot, loot-modifier, tag and recipe providers. The model provider needs only the pack output.
 * Each provider is added with true, so it runs in this event.
 */
package es.torrivel.relativedimensions.datagen;

import es.torrivel.relativedimensions.datagen.loot.modifiers.ModGlobalLootModifiers;
import es.torrivel.relativedimensions.datagen.loot.tables.tables.ModLootTables;
import es.torrivel.relativedimensions.datagen.recpieproviders.ModRecipeProvider;
import es.torrivel.relativedimensions.datagen.tags.ModBiomeTagGenerator;
import es.torrivel.relativedimensions.datagen.tags.ModBlockTagGenerator;
import es.torrivel.relativedimensions.datagen.tags.ModItemTagGenerator;
import es.torrivel.relativedimensions.datagen.timelines.ModTimelineDefinitions;
import es.torrivel.relativedimensions.registries.ModRegistries;
import es.torrivel.relativedimensions.worldgen.biomes.ModBiomes;
import es.torrivel.relativedimensions.worldgen.chunkgenerator.noisesettings.ModNoiseSettings;
import es.torrivel.relativedimensions.worldgen.dimensions.ModDimensions;
import es.torrivel.relativedimensions.worldgen.features.ModConfiguredFeatures;
import es.torrivel.relativedimensions.worldgen.features.ModPlacedFeatures;
import es.torrivel.relativedimensions.worldgen.noise.densityfunctions.ModDensityFunctions;
import es.torrivel.relativedimensions.worldgen.noise.noisefunctions.ModNoiseFunctions;
import es.torrivel.relativedimensions.worldgen.noise.noisegenerator.ModCustomNoiseGenSettings;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Adds every data provider of the mod to NeoForge's data run.
 */
@EventBusSubscriber(modid = "relativedimensions")
public class DataGenerators {
    /**
     * The bootstraps of the mod's data-pack registries.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.DIMENSION_TYPE, ModDimensions::bootstrapType)
            .add(Registries.NOISE, ModNoiseFunctions::bootstrap)
            .add(Registries.DENSITY_FUNCTION, ModDensityFunctions::bootstrap)
            .add(Registries.NOISE_SETTINGS, ModNoiseSettings::bootstrap)
            .add(ModRegistries.CUSTOM_NOISE_ROUTER_REGISTRY, ModCustomNoiseGenSettings::bootstrap)
            .add(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, ModPlacedFeatures::bootstrap)
            .add(Registries.BIOME, ModBiomes::bootstrap)
            .add(Registries.TIMELINE, ModTimelineDefinitions::bootstrap)
            .add(Registries.LEVEL_STEM, ModDimensions::bootstrapStem);

    /**
     * The class-level EventBusSubscriber registers this static method, and its parameter type,
     * GatherDataEvent.Client, decides which event calls it.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent.Client event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();

        // The providers after this one see the mod's own registry entries, the biome tags among them.
        DatapackBuiltinEntriesProvider datapackEntries = generator.addProvider(true,
                new DatapackBuiltinEntriesProvider(output, event.getLookupProvider(), BUILDER, Set.of("relativedimensions")));
        // This future is the lookup that the providers below share, so they all resolve registry
        // entries against the same set that includes BUILDER's bootstraps.
        CompletableFuture<HolderLookup.Provider> lookupProvider = datapackEntries.getRegistryProvider();

        // Models need no registry lookup, so ModModelProvider takes the output alone.
        generator.addProvider(true, new ModModelProvider(output));
        generator.addProvider(true, new ModSpriteProvider(output, lookupProvider));
        // Block loot tables come from ModLootTables under the BLOCK parameter set; the empty set
        // means no table ids are required to exist.
        generator.addProvider(true, new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModLootTables::new, LootContextParamSets.BLOCK)), lookupProvider));
        // The loot modifier provider takes the lookup, as do the tag and recipe providers after
        // it.
        generator.addProvider(true, new ModGlobalLootModifiers(output, lookupProvider));
        generator.addProvider(true, new ModBlockTagGenerator(output, lookupProvider));
        generator.addProvider(true, new ModItemTagGenerator(output, lookupProvider));
        // The biome tag generator can name the mod's biomes because the lookup it gets includes
        // the ModBiomes bootstrap.
        generator.addProvider(true, new ModBiomeTagGenerator(output, lookupProvider));
        // The recipe provider is added through its Runner, which takes the output and lookup and
        // builds ModRecipeProvider when the data run executes.
        generator.addProvider(true, new ModRecipeProvider.Runner(output, lookupProvider));
    }
}

/*
 * Registers the configured features for data generation: the aberrant ore vein, the aberrant tree,
 * and a chunk feature and a top-decor feature for each of three Level 0 maze layouts. The three
 * maze configurations are shared constants, and bootstrap hands each one to both the chunk feature
 * and the decor feature, so both read the same algorithm, cell size and grid. ModPlacedFeatures
 * looks these up by ResourceKey with getOrThrow, so every key it places has to be registered here.
 */
package es.torrivel.relativedimensions.worldgen.features;

import es.torrivel.mazegen.features.BackroomsLevel0ChunkFeature;
import es.torrivel.mazegen.features.BackroomsPostProcessFeature;
import es.torrivel.mazegen.logical.algorithm.AllConnectedAlgorithm;
import es.torrivel.mazegen.logical.algorithm.DFSMazeAlgorithm;
import es.torrivel.mazegen.logical.algorithm.DFSRandomnessMazeAlgorithm;
import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.blocks.ModBlockTags;
import es.torrivel.relativedimensions.worldgen.features.backrooms.BackroomsMazeFeatureConfiguration;
import es.torrivel.relativedimensions.worldgen.features.oregen.oreplacements.AberrantOreFeature;
import es.torrivel.relativedimensions.worldgen.features.treegen.treeplacements.AberrantFoliagePlacer;
import es.torrivel.relativedimensions.worldgen.features.treegen.treeplacements.AberrantTrunkPlacer;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

import static es.torrivel.relativedimensions.worldgen.chunkgenerator.noisesettings.NoiseSettingsBackroomLevel0.LEVEL0_BASE_CELL_HEIGHT;

/**
 * The configured features that ModPlacedFeatures places. Each Level 0 chunk feature and its top
 * decoration share one configuration, so the light feature walks the mazes the chunk feature built.
 */
public class ModConfiguredFeatures {
    /**
     * Each key's path is also its id under the relativedimensions namespace, for example
     * relativedimensions:aberrant_ore.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> ABERRANT_ORE = registerKey("aberrant_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ABERRANT_TREE = registerKey("aberrant_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OPEN_L0_CHUNK = registerKey("open_l0_chunk");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OPEN_L0_TOPDECOR = registerKey("open_l0_topdecor");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BASE_L0_CHUNK = registerKey("base_l0_chunk");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BASE_L0_TOPDECOR = registerKey("base_l0_topdecor");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CLUMN_FOREST_CHUNK = registerKey("clumn_forest_chunk");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CLUMN_FOREST_TOPDECOR = registerKey("clumn_forest_topdecor");

    /**
     * Wide 7-block rooms; each cell is joined to every neighbour not yet reached, with no randomness.
     */
    public static final BackroomsMazeFeatureConfiguration OPEN_L0 = new BackroomsMazeFeatureConfiguration(
            new AllConnectedAlgorithm(), LEVEL0_BASE_CELL_HEIGHT, 7, 1, 8, 8, "base_l0");
    /**
     * Narrow twisted corridors: 5-block cells with 1-block walls, one path between any two cells.
     */
    public static final BackroomsMazeFeatureConfiguration BASE_L0 = new BackroomsMazeFeatureConfiguration(
            new DFSMazeAlgorithm(), LEVEL0_BASE_CELL_HEIGHT, 5, 1, 8, 8, "base_l0");
    /**
     * Small 4-block cells that open an extra side at every branch, so the passages loop around the
     * cell corners, which stand as columns.
     */
    public static final BackroomsMazeFeatureConfiguration CLUMN_FOREST = new BackroomsMazeFeatureConfiguration(
            new DFSRandomnessMazeAlgorithm(1.0f), LEVEL0_BASE_CELL_HEIGHT, 4, 1, 10, 10, "base_l0");

    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // The casts fix each feature's exact class, so the generic register can check at compile
        // time that it is a Feature of the configuration type it is given. A holder that held
        // another feature class would fail here with a ClassCastException.
        BackroomsLevel0ChunkFeature chunkFeature = (BackroomsLevel0ChunkFeature) ModFeaturesDefinitions.BACKROOMS_BASE_MAZE_CELL.get();
        BackroomsPostProcessFeature decorFeature = (BackroomsPostProcessFeature) ModFeaturesDefinitions.BACKROOMS_BASE_DECOR.get();

        // A vein of size 9 of aberrant ore that replaces only blocks in the STONE_ABERRANTABLE
        // tag; other blocks in its path stay as they are.
        register(context, ABERRANT_ORE, (AberrantOreFeature) ModFeaturesDefinitions.ABERRANT_ORE_FEATURE.get(),
                new OreConfiguration(List.of(OreConfiguration.target(new TagMatchTest(ModBlockTags.STONE_ABERRANTABLE),
                        ModBlockDefinitions.ABERRANT_ORE.get().defaultBlockState())), 9));
        // Aberrant logs and leaves on the custom trunk and foliage placers.
        // TwoLayersFeatureSize(1, 0, 1) asks for no clear radius below height 1 and a radius of 1
        // from height 1 upward.
        register(context, ABERRANT_TREE, Feature.TREE, new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.simple(ModBlockDefinitions.ABERRANT_LOG.get()),
                new AberrantTrunkPlacer(5, 2, 2),
                BlockStateProvider.simple(ModBlockDefinitions.ABERRANT_LEAVES.get()),
                new AberrantFoliagePlacer(ConstantInt.of(2), ConstantInt.of(0), 3),
                new TwoLayersFeatureSize(1, 0, 1)).build());

        register(context, OPEN_L0_CHUNK, chunkFeature, OPEN_L0);
        register(context, OPEN_L0_TOPDECOR, decorFeature, OPEN_L0);
        register(context, BASE_L0_CHUNK, chunkFeature, BASE_L0);
        register(context, BASE_L0_TOPDECOR, decorFeature, BASE_L0);
        register(context, CLUMN_FOREST_CHUNK, chunkFeature, CLUMN_FOREST);
        register(context, CLUMN_FOREST_TOPDECOR, decorFeature, CLUMN_FOREST);
    }

    /**
     * Builds the key in the configured-feature registry under relativedimensions.
     * ModPlacedFeatures and AberrantTreeGrower refer to a feature by this key, not by the object.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, Identifier.fromNamespaceAndPath("relativedimensions", name));
    }

    /**
     * The bound F extends Feature<FC> makes the compiler reject a feature paired with a
     * configuration of another type. The pair is wrapped in a ConfiguredFeature and registered
     * under key.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstrapContext<ConfiguredFeature<?, ?>> context,
                                                                                          ResourceKey<ConfiguredFeature<?, ?>> key,
                                                                                          F feature, FC configuration) {
        context.register(key, new ConfiguredFeature<>(feature, configuration));
    }
}

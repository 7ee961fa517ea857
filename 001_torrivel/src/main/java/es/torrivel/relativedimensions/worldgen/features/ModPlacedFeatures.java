/*
 * Registers the placed features. Each one wraps a configured feature from ModConfiguredFeatures,
 * looked up by key, together with a list of placement modifiers that decide how many times and
 * where in a chunk it runs. The ore and the trees get count, spread and height modifiers; the six
 * Level 0 chunk and decor features get none. The biomes name these keys when they add features to
 * a generation step.
 */
package es.torrivel.relativedimensions.worldgen.features;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/**
 * Placed features the biomes add. The Level 0 maze features have no placement modifiers, so they
 * run once per chunk from its corner, which is where they work out the chunk they fill.
 */
public class ModPlacedFeatures {
    public static final ResourceKey<PlacedFeature> ABERRANT_ORE_PLACED_ABERRANT_BIOMES = registerKey("aberrant_ore_placed_aberrant_biomes");
    public static final ResourceKey<PlacedFeature> ABERRANT_TREE_PLACED = registerKey("aberrant_tree_placed");
    public static final ResourceKey<PlacedFeature> PLACED_OPEN_L0_CHUNK = registerKey("placed_open_l0_chunk");
    public static final ResourceKey<PlacedFeature> PLACED_OPEN_L0_TOPDECOR = registerKey("placed_open_l0_topdecor");
    public static final ResourceKey<PlacedFeature> PLACED_BASE_L0_CHUNK = registerKey("placed_base_l0_chunk");
    public static final ResourceKey<PlacedFeature> PLACED_BASE_L0_TOPDECOR = registerKey("placed_base_l0_topdecor");
    public static final ResourceKey<PlacedFeature> PLACED_CLUMN_FOREST_CHUNK = registerKey("placed_clumn_forest_chunk");
    public static final ResourceKey<PlacedFeature> PLACED_CLUMN_FOREST_TOPDECOR = registerKey("placed_clumn_forest_topdecor");

    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        // Holders come from this lookup, so getOrThrow in register fails during data generation if
        // a configured key was never registered by ModConfiguredFeatures.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        // Eight veins per chunk, each at a random column and a Y from -64 to 64.
        register(context, configuredFeatures, ABERRANT_ORE_PLACED_ABERRANT_BIOMES, ModConfiguredFeatures.ABERRANT_ORE,
                List.of(CountPlacement.of(8), InSquarePlacement.spread(),
                        HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(64))));
        // Two trees per chunk, on the surface of a random column.
        register(context, configuredFeatures, ABERRANT_TREE_PLACED, ModConfiguredFeatures.ABERRANT_TREE,
                List.of(CountPlacement.of(2), InSquarePlacement.spread(), HeightmapPlacement.onHeightmap(Heightmap.Types.WORLD_SURFACE_WG)));

        // Modifiers run in order, and each turns one position into zero or more. An empty list
        // keeps the single origin that the chunk's decoration step passes in, so each of these
        // features runs once per chunk.
        register(context, configuredFeatures, PLACED_OPEN_L0_CHUNK, ModConfiguredFeatures.OPEN_L0_CHUNK, List.of());
        register(context, configuredFeatures, PLACED_OPEN_L0_TOPDECOR, ModConfiguredFeatures.OPEN_L0_TOPDECOR, List.of());
        register(context, configuredFeatures, PLACED_BASE_L0_CHUNK, ModConfiguredFeatures.BASE_L0_CHUNK, List.of());
        register(context, configuredFeatures, PLACED_BASE_L0_TOPDECOR, ModConfiguredFeatures.BASE_L0_TOPDECOR, List.of());
        register(context, configuredFeatures, PLACED_CLUMN_FOREST_CHUNK, ModConfiguredFeatures.CLUMN_FOREST_CHUNK, List.of());
        register(context, configuredFeatures, PLACED_CLUMN_FOREST_TOPDECOR, ModConfiguredFeatures.CLUMN_FOREST_TOPDECOR, List.of());
    }

    /**
     * Builds the key in the placed-feature registry under relativedimensions, for example
     * relativedimensions:aberrant_tree_placed.
     */
    public static ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, Identifier.fromNamespaceAndPath("relativedimensions", name));
    }

    private static void register(BootstrapContext<PlacedFeature> context, HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures,
                                 ResourceKey<PlacedFeature> key, ResourceKey<ConfiguredFeature<?, ?>> feature,
                                 List<PlacementModifier> placement) {
        // List.copyOf gives the PlacedFeature an unmodifiable list and throws NullPointerException
        // on a null modifier.
        context.register(key, new PlacedFeature(configuredFeatures.getOrThrow(feature), List.copyOf(placement)));
    }
}

/*
 * Holds static handles to the mod's registered features, so other code can reach a feature without
 * touching the deferred register. Each init method stores the supplier given to it in the matching
 * field. ModFeatures calls four of them from its static block, with ore, tree, maze cell and decor
 * entries.
 */
package es.torrivel.relativedimensions.worldgen.features;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.world.level.levelgen.feature.Feature;

public class ModFeaturesDefinitions {
    /**
     * Each feature field is an instance of an anonymous subclass of OnceSupplier, created through
     * the trailing braces, whereas the placer-type definitions use plain instances.
     */
    public static final OnceSupplier<Feature<?>> ABERRANT_ORE_FEATURE = new OnceSupplier<>() {};
    public static final OnceSupplier<Feature<?>> ABERRANT_TREE_FEATURE = new OnceSupplier<>() {};
    public static final OnceSupplier<Feature<?>> BACKROOMS_BASE_MAZE_CELL = new OnceSupplier<>() {};
    public static final OnceSupplier<Feature<?>> BACKROOMS_BASE_CORRIDOR = new OnceSupplier<>() {};
    public static final OnceSupplier<Feature<?>> BACKROOMS_BASE_ENCASING = new OnceSupplier<>() {};
    public static final OnceSupplier<Feature<?>> BACKROOMS_BASE_DECOR = new OnceSupplier<>() {};
    /**
     * Receives the supplier returned by registering "aberrant_ore_feature", which ModFeatures
     * passes in.
     */
    public static void initAberrantOreFeature(Supplier<Feature<?>> supplier){
        ABERRANT_ORE_FEATURE.set(supplier);
    }
    public static void initAberrantTreeFeature(Supplier<Feature<?>> supplier){ABERRANT_TREE_FEATURE.set(supplier);}
    public static void initBaseBackroomsCellFeature(Supplier<Feature<?>> bbcf) {BACKROOMS_BASE_MAZE_CELL.set(bbcf);}
    public static void initBaseBackroomsCorridorFeature(Supplier<Feature<?>> bbcf) {BACKROOMS_BASE_CORRIDOR.set(bbcf);}
    public static void initBaseBackroomsEncasingFeature(Supplier<Feature<?>> bbef) {BACKROOMS_BASE_ENCASING.set(bbef);}
    /**
     * Receives the "base_backrooms_topdecor" post-process feature, despite the decor name of the
     * field.
     */
    public static void initBaseBackroomsTopBottomDecor(Supplier<Feature<?>> btbdf) {BACKROOMS_BASE_DECOR.set(btbdf);}
}

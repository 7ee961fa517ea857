/*
 * Declares the resource keys that tie each mod dimension together: a level stem key, a level key
 * and a dimension type key for the void dimension and for Backrooms Level 0. ModDimensions
 * registers types and stems under these keys. All keys use the relativedimensions namespace.
 */
package es.torrivel.relativedimensions.worldgen.dimensions;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;

/**
 * For each dimension, the stem key and the level key share a path, so the registered stem and the
 * loaded level carry the same identifier.
 */
public class ModDimensionsDefinitions {
    //Dimentsion Loader Constant Declarations
    public static final ResourceKey<LevelStem> TVA_VOID_KEY = ResourceKey.create(Registries.LEVEL_STEM,
            Identifier.fromNamespaceAndPath("relativedimensions", "void_ateot_dimension"));
    /**
     * The level key has the same path as TVA_VOID_KEY and differs only in registry.
     */
    public static final ResourceKey<Level> TVA_VOID_LEVEL_KEY = ResourceKey.create(Registries.DIMENSION,
            Identifier.fromNamespaceAndPath("relativedimensions", "void_ateot_dimension"));
    /**
     * The type key takes a distinct path ending in _type, which keeps the type identifier apart
     * from the stem and level.
     */
    public static final ResourceKey<DimensionType> TVA_VOID_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE,
            Identifier.fromNamespaceAndPath("relativedimensions", "void_ateot_dimension_type"));

    /**
     * ModDimensions registers the Level 0 stem under this key, together with the
     * BackroomsChunkGenerator.
     */
    public static final ResourceKey<LevelStem> BACKROOMS_L0_KEY = ResourceKey.create(Registries.LEVEL_STEM,
            Identifier.fromNamespaceAndPath("relativedimensions", "backrooms_l0_dimension"));
    /**
     * This level key shares the backrooms_l0_dimension path with BACKROOMS_L0_KEY.
     */
    public static final ResourceKey<Level> BACKROOMS_L0_LEVEL_KEY = ResourceKey.create(Registries.DIMENSION,
            Identifier.fromNamespaceAndPath("relativedimensions", "backrooms_l0_dimension"));
    /**
     * ModDimensions registers the Level 0 dimension type under this key, sized from the Level 0
     * height constants.
     */
    public static final ResourceKey<DimensionType> BACKROOMS_L0_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE,
            Identifier.fromNamespaceAndPath("relativedimensions", "backrooms_l0_dimension_type"));


}

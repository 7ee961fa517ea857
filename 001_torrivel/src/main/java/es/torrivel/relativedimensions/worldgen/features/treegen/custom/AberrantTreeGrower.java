package es.torrivel.relativedimensions.worldgen.features.treegen.custom;

import es.torrivel.relativedimensions.worldgen.features.ModConfiguredFeatures;

import java.util.Optional;

import net.minecraft.world.level.block.grower.TreeGrower;

/**
 * The grower the aberrant sapling is handed; it grows the aberrant tree's configured feature.
 */
public class AberrantTreeGrower {
    public TreeGrower getGrowerOfAberrantTree() {
        return new TreeGrower("aberrant_tree", Optional.empty(), Optional.of(ModConfiguredFeatures.ABERRANT_TREE), Optional.empty());
    }
}

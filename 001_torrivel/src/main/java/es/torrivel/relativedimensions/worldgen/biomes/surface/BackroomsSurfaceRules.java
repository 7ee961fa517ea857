/*
 * Builds the surface rules for the level 0 test biome, laying a ceiling block and a carpet block,
 * each as a single horizontal layer.
 */
package es.torrivel.relativedimensions.worldgen.biomes.surface;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class BackroomsSurfaceRules {

    public static SurfaceRules.RuleSource level0TestSurfaceRules() {
        return SurfaceRules.sequence(
                monoYLayer(5, ModBlockDefinitions.LEVEL0_CEILING.get()), // Ceiling
                monoYLayer(0, ModBlockDefinitions.LEVEL0_CARPET.get()) // Carpet
        );
    }

    /**
     * Matches only blocks at targetY-1. The negated check fails from targetY upward, and the
     * second check passes from targetY-1 upward. So monoYLayer(5, ...) fills Y 4 and monoYLayer(0,
     * ...) fills Y -1.
     */
    public static SurfaceRules.RuleSource monoYLayer(int targetY, Block replacingBlock){
        var actualBlockNotPresent = SurfaceRules.not(SurfaceRules.yBlockCheck(VerticalAnchor.absolute(targetY), 0));
        var isAirAbove = SurfaceRules.yBlockCheck(VerticalAnchor.absolute(targetY-1), 0);

        return SurfaceRules.ifTrue(actualBlockNotPresent, SurfaceRules.ifTrue(isAirAbove, SurfaceRules.state(replacingBlock.defaultBlockState())));
    }
}

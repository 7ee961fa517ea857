/*
 * Places an ore vein through the inherited ore logic, starting 8 blocks away from the given origin
 * along x and z. Only when that placement succeeds does it run a second ore-configured feature
 * from the same shifted position. That second feature turns blocks in the STONE_ABERRANTABLE tag
 * into the default state of ABERRANT_MINERALOID, with size 12. Both placements reuse the incoming
 * context's level and other values, so the second one draws from the random source after the first
 * has.
 */
package es.torrivel.relativedimensions.worldgen.oregen.oreplacements;

import es.torrivel.relativedimensions.blocks.ModBlockTags;
import es.torrivel.relativedimensions.blocks.ModBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class AberrantOreFeature extends OreFeature {

    public AberrantOreFeature(){
        super(OreConfiguration.f_67837_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<OreConfiguration> ctx) {

        // Normal ore feature place

        WorldGenLevel world = ctx.m_159774_();
        BlockPos origin = ctx.m_159777_();
        BlockPos offsetOrigin = origin.m_7918_(8, 0, 8);

        // The context is rebuilt so that only the origin changes; the first Optional argument is
        // left empty.
        FeaturePlaceContext<OreConfiguration> offsetCtx = new FeaturePlaceContext<>(Optional.empty(), world, ctx.m_159775_(), ctx.m_225041_(), offsetOrigin, ctx.m_159778_());

        boolean placed = super.m_142674_(offsetCtx);

        if (placed){

            // Aberrant block feature place

            BlockState surroundingBlockState = ((Block) ModBlocks.ABERRANT_MINERALOID.get()).m_49966_();

            RuleTest stoneAberrantable = new TagMatchTest(ModBlockTags.STONE_ABERRANTABLE);

            List<OreConfiguration.TargetBlockState> targets = new ArrayList();
            targets.add(OreConfiguration.m_161021_(stoneAberrantable, surroundingBlockState));

            // The mineraloid configuration is built fresh on every successful placement, with one
            // target rule and size 12.
            OreConfiguration mineraloidConfig = new OreConfiguration(targets, 12);

            FeaturePlaceContext<OreConfiguration> mineraloidCtx = new FeaturePlaceContext<>(Optional.empty(), world, ctx.m_159775_(), ctx.m_225041_(), offsetOrigin, mineraloidConfig);

            Feature<OreConfiguration> auxFeature = Feature.f_159727_;

            // The result of this auxiliary placement is ignored, so the method's return value
            // reflects only the ore vein.
            auxFeature.m_142674_(mineraloidCtx);

        }

        return placed;
    }
}

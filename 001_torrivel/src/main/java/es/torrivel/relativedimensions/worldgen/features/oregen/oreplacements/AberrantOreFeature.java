/*
 * Ore feature that runs the vanilla ore placement and then, only if that succeeded, places a
 * scattered patch of the aberrant mineraloid block into stone tagged as aberrantable. Both passes
 * use the same level, generator, random source and origin, which is shifted by minus eight on x
 * and z.
 */
package es.torrivel.relativedimensions.worldgen.features.oregen.oreplacements;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.blocks.ModBlockTags;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class AberrantOreFeature extends OreFeature implements FeatureConfiguration {
    //Places the ore like the vanilla ore feature, then scatters aberrant mineraloid around the same offset origin.
    public AberrantOreFeature() {
        // Uses the vanilla ore configuration codec, so this feature is configured with ordinary
        // ore JSON: targets plus a size.
        super(OreConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<OreConfiguration> context) {
        WorldGenLevel worldgenlevel = context.level();
        BlockPos blockpos = context.origin();
        // Worked example: an origin of (16, 40, 32) becomes (8, 40, 24). Both the ore pass and the
        // mineraloid pass start from this shifted point.
        BlockPos sampleblockpos=blockpos.offset(-8,0,-8);
        // A fresh context is needed because the origin cannot be changed on the incoming one. The
        // top-level feature is left empty, and the random source is shared, so the ore pass
        // advances it before the mineraloid pass reads it.
        FeaturePlaceContext<OreConfiguration> ctx = new FeaturePlaceContext<>(Optional.empty(), worldgenlevel,
                context.chunkGenerator(),
                context.random(), sampleblockpos,
                context.config());
        boolean placeOreDone = super.place(ctx);
        boolean placeMineraloidsDone=false;
        // Mineraloid is only attempted after the ore pass reports success, so ore-less spots stay
        // free of it.
        if (placeOreDone){
            BlockState ALTBlockState=ModBlockDefinitions.ABERRANT_MINERALOID.get().defaultBlockState();
            RuleTest ruleTestST=new TagMatchTest(ModBlockTags.STONE_ABERRANTABLE);
            List<OreConfiguration.TargetBlockState> mlist = new ArrayList<>();
            mlist.add(OreConfiguration.target(ruleTestST, ALTBlockState));
            // A one-target configuration in which any block matching the aberrantable stone tag
            // becomes mineraloid, with a vein size of 12.
            OreConfiguration oreConfiguration=new OreConfiguration(mlist,12);
            FeaturePlaceContext<OreConfiguration> sampleContext = new FeaturePlaceContext<>(Optional.empty(), worldgenlevel,
                    context.chunkGenerator(),
                    context.random(), sampleblockpos,
                    oreConfiguration);
            placeMineraloidsDone = Feature.SCATTERED_ORE.place(sampleContext); //This is NOT an ore, let's put in place as ore!
        }
        // Because the mineraloid pass only runs when placeOreDone is true, the result is true
        // exactly when the ore pass placed something.
        return placeMineraloidsDone || placeOreDone;
    }
}

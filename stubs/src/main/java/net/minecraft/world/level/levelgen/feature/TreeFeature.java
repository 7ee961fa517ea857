// Stand-in for Minecraft's TreeFeature: the trunk placer places the trunk, then the foliage placer places leaves at
// each attachment the trunk returns.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

import java.util.List;

/**
 * Places the trunk, then leaves at each attachment, and always reports success; unlike Minecraft,
 * it checks no free space against the minimum size.
 */
public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature(Codec<TreeConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<TreeConfiguration> context) {
        TreeConfiguration config = context.config();
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        int height = config.trunkPlacer.getTreeHeight(random);
        int foliageHeight = config.foliagePlacer.foliageHeight(random, height, config);
        int foliageRadius = config.foliagePlacer.foliageRadius(random, height - foliageHeight);
        List<FoliagePlacer.FoliageAttachment> attachments = config.trunkPlacer.placeTrunk(level,
                (pos, state) -> level.setBlock(pos, state, 19), random, height, context.origin(), config);
        FoliagePlacer.FoliageSetter leaves = (pos, state) -> level.setBlock(pos, state, 19);
        for (FoliagePlacer.FoliageAttachment attachment : attachments) {
            config.foliagePlacer.createFoliage(level, leaves, random, config, height, attachment, foliageHeight, foliageRadius);
        }
        return true;
    }
}

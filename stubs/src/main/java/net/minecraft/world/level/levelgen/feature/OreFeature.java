// Stand-in for Minecraft's OreFeature: up to size blocks around the origin, each set to the state of the first target
// its block matches.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

/**
 * Tries size random spots within size/8+1 blocks of the origin on each axis, unlike Minecraft's
 * shaped veins, and ignores the air-exposure discard chance.
 */
public class OreFeature extends Feature<OreConfiguration> {
    public OreFeature(Codec<OreConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<OreConfiguration> context) {
        OreConfiguration config = context.config();
        RandomSource random = context.random();
        int reach = config.size / 8 + 1;
        boolean placed = false;
        for (int i = 0; i < config.size; i++) {
            BlockPos pos = context.origin().offset(random.nextIntBetweenInclusive(-reach, reach),
                    random.nextIntBetweenInclusive(-reach, reach), random.nextIntBetweenInclusive(-reach, reach));
            placed |= placeTarget(context.level(), config, random, pos);
        }
        return placed;
    }

    static boolean placeTarget(WorldGenLevel level, OreConfiguration config, RandomSource random, BlockPos pos) {
        for (OreConfiguration.TargetBlockState target : config.targetStates) {
            if (target.target.test(level.getBlockState(pos), random)) {
                level.setBlock(pos, target.state, Block.UPDATE_CLIENTS);
                return true;
            }
        }
        return false;
    }
}

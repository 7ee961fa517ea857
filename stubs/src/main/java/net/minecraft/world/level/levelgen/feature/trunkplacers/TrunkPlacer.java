// Stand-in for Minecraft's TrunkPlacer: places the logs of a trunk and returns where foliage attaches.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

import java.util.List;
import java.util.function.BiConsumer;

public abstract class TrunkPlacer {
    public static final Codec<TrunkPlacer> CODEC = BuiltInRegistries.TRUNK_PLACER_TYPE.byNameCodec()
            .dispatch(TrunkPlacer::type, TrunkPlacerType::codec);

    protected final int baseHeight;
    protected final int heightRandA;
    protected final int heightRandB;

    public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.baseHeight = baseHeight;
        this.heightRandA = heightRandA;
        this.heightRandB = heightRandB;
    }

    protected abstract TrunkPlacerType<?> type();

    public abstract List<FoliagePlacer.FoliageAttachment> placeTrunk(WorldGenLevel level, BiConsumer<BlockPos, BlockState> blockSetter,
                                                                     RandomSource random, int freeTreeHeight, BlockPos pos,
                                                                     TreeConfiguration config);

    public int getTreeHeight(RandomSource random) {
        return baseHeight + random.nextInt(heightRandA + 1) + random.nextInt(heightRandB + 1);
    }

    protected void placeBelowTrunkBlock(WorldGenLevel level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random,
                                        BlockPos pos, TreeConfiguration config) {
        // Always writes the dirt state here; vanilla skips a block that is already dirt unless the
        // configuration forces dirt.
        blockSetter.accept(pos, config.dirtProvider.getState(random, pos));
    }

    /** Logs go only where there is air. */
    protected boolean placeLog(WorldGenLevel level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random,
                               BlockPos pos, TreeConfiguration config) {
        // Vanilla also puts logs into blocks a tree may replace, such as leaves and plants; here
        // any block that is not air stops the log.
        if (!level.getBlockState(pos).isAir()) {
            return false;
        }
        blockSetter.accept(pos, config.trunkProvider.getState(random, pos));
        return true;
    }
}

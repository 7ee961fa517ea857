// Stand-in for Minecraft's StraightTrunkPlacer: a straight column of logs, as wide as width() (the other vanilla
// shapes are this column here, one or two blocks wide), with the foliage on top.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

import java.util.List;
import java.util.function.BiConsumer;

public class StraightTrunkPlacer extends TrunkPlacer {
    public StraightTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    /** The vanilla shapes are never written out here, so they have no registered type. */
    @Override
    protected TrunkPlacerType<?> type() {
        return null;
    }

    protected int width() {
        return 1;
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> placeTrunk(WorldGenLevel level, BiConsumer<BlockPos, BlockState> blockSetter,
                                                            RandomSource random, int freeTreeHeight, BlockPos pos,
                                                            TreeConfiguration config) {
        int width = width();
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < width; z++) {
                placeBelowTrunkBlock(level, blockSetter, random, pos.offset(x, -1, z), config);
                for (int y = 0; y < freeTreeHeight; y++) {
                    placeLog(level, blockSetter, random, pos.offset(x, y, z), config);
                }
            }
        }
        return List.of(new FoliagePlacer.FoliageAttachment(pos.above(freeTreeHeight), 0, width == 2));
    }
}

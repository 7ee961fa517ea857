/*
 * Picks one of nine trunk placers at random, using fixed weights, to grow each tree, after first
 * placing the ground block below the base. The delegates are built in the constructor from the
 * same three height values the codec reads, so a decoded instance rebuilds an identical list. The
 * foliage attachments returned are exactly those of the chosen delegate. A private helper
 * describes a separate 2x2 twisting trunk that builds its attachments into a builder passed to it.
 */
package es.torrivel.relativedimensions.worldgen.treegen.custom;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.relativedimensions.worldgen.treegen.ModTrunkPlacerTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderSet;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.BendingTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.CherryTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.DarkOakTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.FancyTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.ForkingTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.GiantTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.MegaJungleTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraft.world.level.levelgen.feature.trunkplacers.UpwardsBranchingTrunkPlacer;

public class AberrantTrunkPlacer extends TrunkPlacer {

    // - Codec for serialization

    public static final Codec<AberrantTrunkPlacer> CODEC = RecordCodecBuilder.create(
            aberrantTrunkPlacerInstance -> m_70305_(aberrantTrunkPlacerInstance).apply(aberrantTrunkPlacerInstance,
                    AberrantTrunkPlacer::new));

    // - Attributes

    private final List<TrunkPlacer> trunkPlacers = new ArrayList<>();

    /**
     * Weighted list of indices into trunkPlacers. Its values must stay within the list's bounds,
     * or get() throws.
     */
    private final SimpleWeightedRandomList<IntProvider> trunkPlacerWeights;

    // - Constructor

    public AberrantTrunkPlacer(int pBaseHeight, int pHeightRandA, int pHeightRandB) {
        super(pBaseHeight, pHeightRandA, pHeightRandB);
        // The order of these additions fixes each placer's index, and those indices are what
        // trunkPlacerWeights samples.
        trunkPlacers.add(new StraightTrunkPlacer(super.f_70263_, super.f_70264_, super.f_70265_));
        trunkPlacers.add(new CherryTrunkPlacer(super.f_70263_, super.f_70264_, super.f_70265_, UniformInt.m_146622_(1, 10), UniformInt.m_146622_(4, 6), UniformInt.m_146622_(0, 5), UniformInt.m_146622_(4, 7)));
        trunkPlacers.add(new DarkOakTrunkPlacer(super.f_70263_, super.f_70264_, super.f_70265_));
        trunkPlacers.add(new FancyTrunkPlacer(super.f_70263_, super.f_70264_, super.f_70265_));
        trunkPlacers.add(new ForkingTrunkPlacer(super.f_70263_, super.f_70264_, super.f_70265_));
        trunkPlacers.add(new BendingTrunkPlacer(super.f_70263_, super.f_70264_, super.f_70265_, 2, UniformInt.m_146622_(4, 8)));
        HolderSet<Block> canGrowThrough = HolderSet.m_205809_();
        // Unlike the others, this placer uses fixed heights of 15, 4 and 6 instead of the
        // configured ones, and an empty set of blocks it can grow through.
        trunkPlacers.add(new UpwardsBranchingTrunkPlacer(15, 4, 6, UniformInt.m_146622_(1, 4), 0.5f, UniformInt.m_146622_(2, 4), canGrowThrough));
        trunkPlacers.add(new GiantTrunkPlacer(super.f_70263_, super.f_70264_, super.f_70265_));
        trunkPlacers.add(new MegaJungleTrunkPlacer(super.f_70263_, super.f_70264_, super.f_70265_));

        // - Trunk placers weights

        trunkPlacerWeights = SimpleWeightedRandomList.<IntProvider>m_146263_()
                .m_146271_(ConstantInt.m_146483_(0), 10)
                .m_146271_(ConstantInt.m_146483_(1), 10)
                .m_146271_(ConstantInt.m_146483_(2), 9)
                .m_146271_(ConstantInt.m_146483_(3), 8)
                .m_146271_(ConstantInt.m_146483_(4), 7)
                .m_146271_(ConstantInt.m_146483_(5), 6)
                .m_146271_(ConstantInt.m_146483_(6), 5)
                .m_146271_(ConstantInt.m_146483_(7), 4)
                .m_146271_(ConstantInt.m_146483_(8), 3)
                .m_146270_();
    }

    // - Methods

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return ModTrunkPlacerTypes.ABERRANT_TRUNK_PLACER.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader pLevel, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource randomSource, int pFreeTreeHeight, BlockPos blockPos, TreeConfiguration treeConfiguration) {

        // Place the dirt blockstate

        m_226169_(pLevel, blockSetter, randomSource, blockPos.m_7495_(), treeConfiguration);

        // Place the main trunk body with a randomly selected trunk placer

        ImmutableList.Builder<FoliagePlacer.FoliageAttachment> builder = ImmutableList.builder();
        // Weighted pick of the trunk placer index
        int sampledValue = trunkPlacerWeights.m_216820_(randomSource).get().m_142739_();
        // The chosen delegate places the whole trunk and supplies all of the returned attachments.
        return trunkPlacers.get(sampledValue).m_213934_(pLevel, blockSetter, randomSource, pFreeTreeHeight, blockPos, treeConfiguration);
    }

    // - Secondary methods

    private void generateTwisting2x2Trunk(LevelSimulatedReader pLevel, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource randomSource, int pFreeTreeHeight, BlockPos blockPos, TreeConfiguration treeConfiguration, ImmutableList.Builder<FoliagePlacer.FoliageAttachment> builder){
        // The height adds two random terms to the free height. The first is bounded by the first
        // height randomizer and that value plus 3, and the second by the second randomizer minus 1
        // and plus 1.
        int height = pFreeTreeHeight + randomSource.m_216339_(super.f_70264_, super.f_70264_ + 3) + randomSource.m_216339_(super.f_70265_ - 1, super.f_70265_ + 1);
        int twistStart = height / 3;
        // For example, with a height of 12, twistStart is 4 and branchStart is 8. Rows 0–3 are a
        // straight 2x2, rows 4–7 twist, row 8 branches, and rows 9–11 place nothing.
        int branchStart = 2 * height / 3;

        for (int i = 0; i < height; i++) {
            if (i < twistStart) {
                for (int x = 0; x < 2; x++) {
                    for (int z = 0; z < 2; z++) {
                        m_226187_(pLevel, blockSetter, randomSource, blockPos.m_7918_(x, i, z), treeConfiguration);
                    }
                }
            } else if (i < branchStart) {
                // The offset alternates between 0 and 1 on successive rows, so the 2x2 square
                // shifts one block diagonally and back.
                int offset = (i - twistStart) % 2;
                for (int x = 0; x < 2; x++) {
                    for (int z = 0; z < 2; z++) {
                        m_226187_(pLevel, blockSetter, randomSource, blockPos.m_7918_(x + offset, i, z + offset), treeConfiguration);
                    }
                }
            } else if (i == branchStart) {
                // Randomly select two directions for new branches
                Direction[] directions = new Direction[]{
                        Direction.Plane.HORIZONTAL.m_235690_(randomSource),
                        Direction.Plane.HORIZONTAL.m_235690_(randomSource)
                };
                // Both directions are drawn independently and may be the same, in which case the
                // same branch block and attachment are added twice.
                for (Direction direction : directions) {
                    m_226187_(pLevel, blockSetter, randomSource, blockPos.m_5484_(direction, 2).m_6630_(i), treeConfiguration);
                    // Each branch end, 2 blocks out at row i, becomes a foliage attachment with
                    // radius offset 0.
                    builder.add(new FoliagePlacer.FoliageAttachment(blockPos.m_5484_(direction, 2).m_6630_(i), 0, false));
                }
            }
        }
    }
}

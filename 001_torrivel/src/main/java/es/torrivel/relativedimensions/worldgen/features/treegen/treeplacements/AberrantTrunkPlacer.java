/*
 * Grows a trunk by handing each tree to one of nine built-in trunk shapes, chosen at random with
 * fixed weights. The codec carries only the base height and two random height ranges. The
 * constructor passes those same three values to most of the delegates, so they share this placer's
 * height settings. placeTrunk places the block under the trunk, rolls an index from the weighted
 * list, and returns the foliage attachments the chosen delegate produces. A private helper builds
 * a 2x2 trunk that twists and then sprouts two side points.
 */
package es.torrivel.relativedimensions.worldgen.features.treegen.treeplacements;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.relativedimensions.worldgen.features.treegen.ModTrunkPlacerTypesDefinitions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderSet;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.WorldGenLevel;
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
	public static final MapCodec<AberrantTrunkPlacer> MAP_CODEC = RecordCodecBuilder.mapCodec((instance) ->
    instance.group(
            Codec.INT.fieldOf("base_height").forGetter((placer) -> placer.baseHeight),
            Codec.INT.fieldOf("height_rand_a").forGetter((placer) -> placer.heightRandA),
            Codec.INT.fieldOf("height_rand_b").forGetter((placer) -> placer.heightRandB))
    .apply(instance, AberrantTrunkPlacer::new));
	
	  /**
	   * Order matters here. A position in this list is the index that trunkPlacerWeights yields,
	   * so reordering or inserting an entry needs the same change in the weights.
	   */
	  private final List<TrunkPlacer> trunkPlacers = new ArrayList<>();
	  /**
	   * The weights sum to 62, so index 0 (straight) is picked with chance 10/62 and index 8 (mega
	   * jungle) with chance 3/62.
	   */
	  private final WeightedList<IntProvider> trunkPlacerWeights;
	  
	public AberrantTrunkPlacer(int pBaseHeight, int pHeightRandA, int pHeightRandB) {
		super(pBaseHeight, pHeightRandA, pHeightRandB);
		trunkPlacers.add(new StraightTrunkPlacer(this.baseHeight, this.heightRandA, this.heightRandB));
		trunkPlacers.add(new CherryTrunkPlacer(this.baseHeight, this.heightRandA, this.heightRandB, UniformInt.of(1,10), UniformInt.of(4,6), UniformInt.of(0,5), UniformInt.of(4, 7)));
		trunkPlacers.add(new DarkOakTrunkPlacer(this.baseHeight, this.heightRandA, this.heightRandB));
		trunkPlacers.add(new FancyTrunkPlacer(this.baseHeight, this.heightRandA, this.heightRandB));
		trunkPlacers.add(new ForkingTrunkPlacer(this.baseHeight, this.heightRandA, this.heightRandB));
		trunkPlacers.add(new BendingTrunkPlacer(this.baseHeight, this.heightRandA, this.heightRandB, 2, UniformInt.of(4, 8)));
		HolderSet<Block> canGrowThrough = HolderSet.direct();
		// Unlike its neighbours, this delegate ignores the codec heights and always uses 15, 4 and
		// 6, with an empty set of blocks it may grow through.
		trunkPlacers.add(new UpwardsBranchingTrunkPlacer(15, 4, 6, UniformInt.of(1, 4), 0.5f, UniformInt.of(2, 4), canGrowThrough));

		trunkPlacers.add(new GiantTrunkPlacer(this.baseHeight, this.heightRandA, this.heightRandB));
		trunkPlacers.add(new MegaJungleTrunkPlacer(this.baseHeight, this.heightRandA, this.heightRandB));

		
		// Each weighted value is an index into trunkPlacers
		trunkPlacerWeights = WeightedList.<IntProvider>builder()
														.add(ConstantInt.of(0), 10)
														.add(ConstantInt.of(1), 10)
														.add(ConstantInt.of(2), 9)
														.add(ConstantInt.of(3), 8)
														.add(ConstantInt.of(4), 7)
														.add(ConstantInt.of(5), 6)
														.add(ConstantInt.of(6), 5)
														.add(ConstantInt.of(7), 4)
														.add(ConstantInt.of(8), 3)
														.build();
	}
	
	 protected TrunkPlacerType<?> type() {
	      return ModTrunkPlacerTypesDefinitions.ABERRANT_TRUNK_PLACER.get();
	   }

	@Override
	public List<FoliagePlacer.FoliageAttachment> placeTrunk(WorldGenLevel level, BiConsumer<BlockPos, BlockState> blockSetter,
			RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration tree) {
	      this.placeBelowTrunkBlock(level, blockSetter, random, pos.below(), tree);
	      ImmutableList.Builder<FoliagePlacer.FoliageAttachment> builder = ImmutableList.builder();
          // The list is never empty, so getRandom always yields a value. minInclusive of a
          // ConstantInt is its constant, which is the index of the chosen delegate.
          int typeIndex = trunkPlacerWeights.getRandom(random).get().minInclusive();
	      // freeTreeHeight is passed on unchanged, and the delegate's attachments become this
	      // placer's result.
	      return trunkPlacers.get(typeIndex).placeTrunk(level, blockSetter, random, freeTreeHeight, pos, tree);
	}

	private void generateTwisting2x2Trunk(WorldGenLevel pLevel, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int treeHeight, BlockPos blockPos, TreeConfiguration treeConfiguration, ImmutableList.Builder<FoliagePlacer.FoliageAttachment> foliageAttachmentList) {
        // RandomSource.nextInt(min, max) excludes max, so the extra height is
        // heightRandA..heightRandA+2 plus either heightRandB-1 or heightRandB. With treeHeight 10,
        // A 2 and B 3, that gives 14 to 17.
        int i = treeHeight + random.nextInt(this.heightRandA, this.heightRandA+3) + random.nextInt(this.heightRandB -1, this.heightRandB +1);
        
        
        // With i = 15 the thirds fall at 5 and 10: rows 0..4 are a straight 2x2 block, rows 5..9
        // twist, and row 10 grows the side points.
        int branchTransitionHeight = i/3;
        int toStraightHeight = 2*i/3;
        
        for(int j = 0; j < i; ++j) {
        	if (j < branchTransitionHeight) {
       			for(int k = 0; k < 2; k++)
       				for(int l = 0; l < 2; l++) {
       					BlockPos blockpos = blockPos.offset(k, j, l);
       					placeLog(pLevel, blockSetter, random, blockpos, treeConfiguration);
       				}
        	} else if (j < toStraightHeight) {
        		// pos alternates 0, 1, 0, 1, so each twisting row shifts the 2x2 square one block
        		// diagonally and then back.
        		int pos = (j - branchTransitionHeight)%2;
       			for(int k = 0; k < 2; k++)
       				for(int l = 0; l < 2; l++) {
       					BlockPos blockpos = blockPos.offset(k+pos, j, l+pos);
       					placeLog(pLevel, blockSetter, random, blockpos, treeConfiguration);
       				}
        	} else {
        		if (j == toStraightHeight) {
        			// The two directions are drawn independently and may coincide. In that case
        			// the same log and attachment are added twice.
        			Direction[] direction = {Direction.Plane.HORIZONTAL.getRandomDirection(random), Direction.Plane.HORIZONTAL.getRandomDirection(random)};
        			for (Direction direction2 : direction) {
       					BlockPos blockpos = blockPos;
       					
       					placeLog(pLevel, blockSetter, random, blockpos.relative(direction2, 2).above(j), treeConfiguration);
       					// Each side log, two blocks out at row toStraightHeight, becomes a foliage
       					// point with radius offset 0 and no double trunk. Rows above it add no
       					// blocks.
       					foliageAttachmentList.add(new FoliagePlacer.FoliageAttachment(blockpos.relative(direction2, 2).above(j), 0, false));
       					
       					
        			}
        		}
        		
        	}
        }
	}
	
	
	
}

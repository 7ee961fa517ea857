/*
 * Places a tree's leaves as a stack of square layers plus a few stray leaves, with a fixed layer
 * count read from data. The codec builds the placer from a radius provider, an offset provider and
 * a plain height. createFoliage first fills height + 1 rows downward from foliageHeight and widens
 * the inner rows by one. It then scatters at most four single leaves around the attachment point.
 * shouldSkipLocation never trims a row, so every row is a full square.
 */
package es.torrivel.relativedimensions.worldgen.features.treegen.treeplacements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.relativedimensions.worldgen.features.treegen.ModFoliagePlacerTypesDefinitions;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.IntProviders;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

public class AberrantFoliagePlacer extends FoliagePlacer {
    /**
     * Radius and offset are kept in the inherited radius and offset fields, and all three keys are
     * required in data.
     */
    public static final MapCodec<AberrantFoliagePlacer> MAP_CODEC = RecordCodecBuilder.mapCodec((instance) ->
            instance.group(
                    IntProviders.CODEC.fieldOf("foliage_radius").forGetter((placer) -> {
                        return placer.radius;
                    }),
                    IntProviders.CODEC.fieldOf("foliage_offset").forGetter((placer) -> {
                        return placer.offset;
                    }),
                    Codec.INT.fieldOf("foliage_height").forGetter((placer) -> {
                        return placer.height;
                    })).apply(instance, AberrantFoliagePlacer::new));
    protected final int height;

    public AberrantFoliagePlacer(IntProvider pRadius, IntProvider pOffset, int height) {
        super(pRadius, pOffset);
        this.height = height;
    }

    protected FoliagePlacerType<?> type() {
    	return ModFoliagePlacerTypesDefinitions.ABERRANT_FOLIAGE_PLACER.get();
    }

    protected void createFoliage(WorldGenLevel level, FoliageSetter foliageSetter, RandomSource random, TreeConfiguration config, int maxTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset) {

        // Rows between the top and bottom ones get one extra block of radius
        for(int i = foliageHeight; i >= foliageHeight - height; --i) {
            // Example: foliageHeight 3 and height 2 give rows 3, 2 and 1, where rows 3 and 1 use
            // foliageRadius and row 2 uses foliageRadius + 1; height 0 gives a single row at the
            // plain radius.
            int j = foliageRadius + (i != foliageHeight && i != foliageHeight - height ? 1 : 0);
            placeLeavesRow(level, foliageSetter, random, config, attachment.pos(), j, i, attachment.doubleTrunk());
        }

        // Scatter a few extra leaves at random offsets around the attachment point
        BlockPos bp = attachment.pos();
        BlockPos.MutableBlockPos pos = bp.mutable();
        // nextInt needs a positive bound, so a radius or height below 1 scatters on that axis as 1
        // does, at offset 0.
        int r = Math.max(1, foliageRadius);
        int h = Math.max(1, foliageHeight);
        // The bound is drawn again on every check, so after k leaves the loop goes on only if a
        // fresh draw from 0..4 is above k. This ends after at most four leaves, and sometimes
        // after none.
        for (int i = maxTreeHeight; i < maxTreeHeight + random.nextInt(5); i++) {
        	// Each axis offset lies in -(r-1)..(r-1), so radius 3 gives -2..2.
        	pos.setWithOffset(bp, random.nextInt(r) - random.nextInt(r), random.nextInt(h) - random.nextInt(h), random.nextInt(r) - random.nextInt(r));
        	tryPlaceLeaf(level, foliageSetter, random, config, pos);
        }


    }

    /**
     * Ignores tree height and randomness, so every tree from this placer gets the same foliage
     * height from data.
     */
    public int foliageHeight(RandomSource random, int treeHeight, TreeConfiguration config) {
        return height;
    }

    /**
     * Returning false keeps every position of each row's square, corners included.
     */
    protected boolean shouldSkipLocation(RandomSource random, int localX, int localY, int localZ, int range, boolean large) {

        return false;
    }


}

// Stand-in for Minecraft's FoliagePlacer: places the leaves around one attachment of a trunk.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * Foliage placer base, dispatched by registered type; the public createFoliage samples the offset,
 * then calls the subclass's version.
 */
public abstract class FoliagePlacer {
    public static final Codec<FoliagePlacer> CODEC = BuiltInRegistries.FOLIAGE_PLACER_TYPE.byNameCodec()
            .dispatch(FoliagePlacer::type, FoliagePlacerType::codec);

    protected final IntProvider radius;
    protected final IntProvider offset;

    public FoliagePlacer(IntProvider radius, IntProvider offset) {
        this.radius = radius;
        this.offset = offset;
    }

    protected abstract FoliagePlacerType<?> type();

    public void createFoliage(WorldGenLevel level, FoliageSetter foliageSetter, RandomSource random, TreeConfiguration config,
                              int maxTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius) {
        createFoliage(level, foliageSetter, random, config, maxTreeHeight, attachment, foliageHeight, foliageRadius,
                offset.sample(random));
    }

    protected abstract void createFoliage(WorldGenLevel level, FoliageSetter foliageSetter, RandomSource random,
                                          TreeConfiguration config, int maxTreeHeight, FoliageAttachment attachment,
                                          int foliageHeight, int foliageRadius, int offset);

    public abstract int foliageHeight(RandomSource random, int treeHeight, TreeConfiguration config);

    public int foliageRadius(RandomSource random, int trunkHeight) {
        return radius.sample(random);
    }

    protected abstract boolean shouldSkipLocation(RandomSource random, int localX, int localY, int localZ, int range,
                                                  boolean large);

    /** A square of leaves, range out from the position (one more on the far sides for a 2x2 trunk), localY above it. */
    protected void placeLeavesRow(WorldGenLevel level, FoliageSetter foliageSetter, RandomSource random,
                                  TreeConfiguration config, BlockPos pos, int range, int localY, boolean large) {
        int extra = large ? 1 : 0;
        for (int x = -range; x <= range + extra; x++) {
            for (int z = -range; z <= range + extra; z++) {
                if (!shouldSkipLocation(random, x, localY, z, range, large)) {
                    tryPlaceLeaf(level, foliageSetter, random, config, pos.offset(x, localY, z));
                }
            }
        }
    }

    /** Leaves go only where there is air. */
    protected static boolean tryPlaceLeaf(WorldGenLevel level, FoliageSetter foliageSetter, RandomSource random,
                                          TreeConfiguration config, BlockPos pos) {
        // Only air counts as free here; Minecraft also lets leaves replace blocks tagged as
        // replaceable by trees.
        if (!level.getBlockState(pos).isAir()) {
            return false;
        }
        foliageSetter.set(pos.immutable(), config.foliageProvider.getState(random, pos));
        return true;
    }

    @FunctionalInterface
    public interface FoliageSetter {
        void set(BlockPos pos, BlockState state);
    }

    public record FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
    }
}

/*
 * Builds a foliage shape made of stacked leaf layers, where the inner layers are one block wider
 * than the top and bottom ones. It then scatters a few extra leaf blocks at random offsets around
 * the attachment point. The height field comes from the codec and bounds the number of layers, and
 * the same value is returned as the foliage height.
 */
package es.torrivel.relativedimensions.worldgen.treegen.custom;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.relativedimensions.worldgen.treegen.ModFoliagePlacerTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

public class AberrantFoliagePlacer extends FoliagePlacer {

    // - Codec for serialization

    public static final Codec<AberrantFoliagePlacer> CODEC = RecordCodecBuilder.create(fp -> {
        // The codec reads the inherited radius and offset fields plus an integer "height", which
        // is limited to 0 through 16.
        return m_68573_(fp).and(
                Codec.intRange(0, 16).fieldOf("height").forGetter(fp2 -> fp2.height)
        ).apply(fp, AberrantFoliagePlacer::new);
    });

    // - Attributes

    protected final int height;

    // - Constructor

    public AberrantFoliagePlacer(IntProvider pRadius, IntProvider pOffset, int height) {
        super(pRadius, pOffset);
        this.height = height;
    }

    // - Methods

    @Override
    protected FoliagePlacerType<?> m_5897_() {
        return ModFoliagePlacerTypes.ABERRANT_FOLIAGE_PLACER.get();
    }

    @Override
    protected void m_213633_(LevelSimulatedReader levelSimulatedReader, FoliageSetter foliageSetter, RandomSource randomSource, TreeConfiguration treeConfiguration, int maxTreeHeight, FoliageAttachment foliageAttachment, int folliageHeight, int folliageRadius, int offset) {

        // - Round foliage generation (makes trees more round)

        for (int i=folliageHeight ; i >= folliageHeight - height ; i--){   // From the top to bottom
            // The top and bottom layers keep the given radius and every layer between them gets
            // one more. For example, with folliageHeight 2, height 3 and radius 2, i runs 2, 1, 0,
            // -1 and the radii are 2, 3, 3, 2. With height 0 there is only one layer, which is
            // both top and bottom, so its radius is not widened.
            int j = folliageRadius + (i != folliageHeight && i != folliageHeight-height ? 1 : 0);
            this.m_225628_(levelSimulatedReader, foliageSetter, randomSource, treeConfiguration, foliageAttachment.m_161451_(), j, i, foliageAttachment.m_68590_());
        }

        // - Extra leaves scattered around

        BlockPos pos = foliageAttachment.m_161451_();
        BlockPos.MutableBlockPos mutablePos = pos.m_122032_();
        // The random bound must be positive, so a radius or height below 1 scatters at offset 0.
        int r = Math.max(1, folliageRadius);
        int h = Math.max(1, folliageHeight);

        // The bound is drawn again each time the condition is checked, so the number of extra
        // leaves is random and at most 4. It is not a single uniform draw.
        for (int i=maxTreeHeight ; i < maxTreeHeight+randomSource.m_188503_(5) ; i++){
            // Each offset is the difference of two draws below the bound, so it lies between
            // -(r-1) and r-1. For example, r = 3 gives -2 to 2.
            mutablePos.m_122154_(pos, randomSource.m_188503_(r) - randomSource.m_188503_(r), randomSource.m_188503_(h) - randomSource.m_188503_(h), randomSource.m_188503_(r) - randomSource.m_188503_(r));
            this.m_272253_(levelSimulatedReader, foliageSetter, randomSource, treeConfiguration, mutablePos);
        }

    }

    /**
     * The fixed height from the configuration is returned whatever random value or tree
     * configuration is passed in.
     */
    public int m_214116_(RandomSource randomSource, int i, TreeConfiguration treeConfiguration){
        return height;
    }

    @Override
    protected boolean m_214203_(RandomSource randomSource, int pLocalX, int pLocalY, int pLocalZ, int pRange, boolean pLarge) {
        return false;
    }
}

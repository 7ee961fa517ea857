package es.torrivel.relativedimensions.worldgen.features.treegen.treeplacements;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * AberrantTreeFeature sınıfı, Aberrant ağaçlarının nasıl oluşturulacağını tanımlar.
 * 
 * Bu sınıf, Aberrant ağacının gövdesini ve yapraklarını oluşturur.
 */
public class AberrantTreeFeature extends Feature<TreeConfiguration> {

    /**
     * Yapıcı metot. 
     * Gerekli yapılandırmalarla ağaç özelliği oluşturur.
     */
    public AberrantTreeFeature() {
        super(TreeConfiguration.CODEC);
    }

    /**
     * Belirtilen konumda ağaç oluşturmak için ana metot.
     * 
     * @param context Bu metot ile iliskili yerlesim baglami.
     * @return Ağacın başarıyla oluşturulup oluşturulmadığını temsil eden boolean değeri.
     */
    @Override
    public boolean place(FeaturePlaceContext<TreeConfiguration> context) {
        WorldGenLevel world = context.level();
        BlockPos pos = context.origin();
        RandomSource random = context.random();

        // Ağacın gövdesini ve yapraklarını oluştur
        placeAberrantTrunk(world, pos, random);
        // The trunk method reassigns only its own copy of pos, so the leaves are centered on the
        // original start position, not on the trunk's last block. The trunk also consumes random
        // draws first, so swapping these two calls changes the leaf layout for the same random
        // state.
        placeAberrantLeaves(world, pos, random);

        // Always reports success, whatever was placed.
        return true;
    }

    /**
     * Aberrant ağacının gövdesini belirtilen konumda oluşturur.
     * 
     * @param world Oluşturma işlemini gerçekleştirecek nesne.
     * @param pos Ağacın gövdesinin başlangıç konumunu temsil eden BlockPos.
     * @param random Rastgelelik sağlamak için kullanılan RandomSource.
     */
    private void placeAberrantTrunk(WorldGenLevel world, BlockPos pos, RandomSource random) {
        int height = 5; // Ağacın yüksekliği

        for (int i = 0; i < height; i++) {
            // Each step offsets from the previous block, not from the start, so the sideways drift
            // accumulates over the five blocks.
            pos = pos.above().offset(random.nextInt(3) - 1, 0, random.nextInt(3) - 1); // Gövdenin gelişigüzel büyümesini sağla
            world.setBlock(pos, ModBlockDefinitions.ABERRANT_LOG.get().defaultBlockState(), Block.UPDATE_CLIENTS); // Gövde bloğunu yerleştir
        }
    }

    /**
     * Aberrant ağacının yapraklarını belirtilen konumda oluşturur.
     * 
     * @param world Oluşturma işlemini gerçekleştirecek nesne.
     * @param pos Yaprakların merkezini temsil eden BlockPos.
     * @param random Rastgelelik sağlamak için kullanılan RandomSource.
     */
    private void placeAberrantLeaves(WorldGenLevel world, BlockPos pos, RandomSource random) {
        int radius = 3; // Yaprakların yayılma alanı

        // The bounds are inclusive, so each axis spans 7 values and 7 × 7 × 7 = 343 cube positions
        // get one independent draw each, corners included.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // Yaprak oluşturma olasılığı %50
                    if (random.nextFloat() < 0.5) {
                        BlockPos leafPos = pos.offset(x, y, z);
                        // Leaves go only where there is air, so the ground and the trunk stay.
                        if (world.getBlockState(leafPos).isAir()) {
                            world.setBlock(leafPos, ModBlockDefinitions.ABERRANT_LEAVES.get().defaultBlockState(), Block.UPDATE_CLIENTS); // Yaprak bloğunu yerleştir
                        }
                    }
                }
            }
        }
    }
}

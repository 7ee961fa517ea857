// Stand-in for Minecraft's ScatteredOreFeature: up to size single blocks scattered within 7 blocks of the origin.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

/**
 * Places 0 to size single ores at offsets of -6 to 6 per axis; unlike Minecraft, it ignores the
 * air-exposure discard chance.
 */
public class ScatteredOreFeature extends Feature<OreConfiguration> {
    ScatteredOreFeature(Codec<OreConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<OreConfiguration> context) {
        OreConfiguration config = context.config();
        RandomSource random = context.random();
        int count = random.nextInt(config.size + 1);
        for (int i = 0; i < count; i++) {
            BlockPos pos = context.origin().offset(random.nextInt(7) - random.nextInt(7), random.nextInt(7) - random.nextInt(7),
                    random.nextInt(7) - random.nextInt(7));
            OreFeature.placeTarget(context.level(), config, random, pos);
        }
        return true;
    }
}

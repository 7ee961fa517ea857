// Stand-in for Minecraft's HeightProvider: a Y drawn for a level.
package net.minecraft.world.level.levelgen.heightproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.VerticalAnchor;

/**
 * Vanilla also reads a bare anchor as a constant height; here every value needs the uniform object
 * form.
 */
public abstract class HeightProvider {
    /** Uniform heights only, the kind the mod uses. */
    public static final Codec<HeightProvider> CODEC = Codec.STRING.dispatch(provider -> "minecraft:uniform",
            type -> RecordCodecBuilder.<UniformHeight>mapCodec(instance -> instance.group(
                    VerticalAnchor.CODEC.fieldOf("min_inclusive").forGetter(UniformHeight::minInclusive),
                    VerticalAnchor.CODEC.fieldOf("max_inclusive").forGetter(UniformHeight::maxInclusive)
            ).apply(instance, UniformHeight::of)));

    public abstract int sample(RandomSource random, LevelHeightAccessor level);
}

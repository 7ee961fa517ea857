// Stand-in for Minecraft's FeatureSize: the room a tree needs; nothing checks it here.
package net.minecraft.world.level.levelgen.feature.featuresize;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Any type name decodes as a two-layer size here, unlike Minecraft's several size types.
 */
public abstract class FeatureSize {
    public static final Codec<FeatureSize> CODEC = Codec.STRING.dispatch(size -> "minecraft:two_layers_feature_size",
            type -> RecordCodecBuilder.<TwoLayersFeatureSize>mapCodec(instance -> instance.group(
                    Codec.INT.fieldOf("limit").forGetter(TwoLayersFeatureSize::limit),
                    Codec.INT.fieldOf("lower_size").forGetter(TwoLayersFeatureSize::lowerSize),
                    Codec.INT.fieldOf("upper_size").forGetter(TwoLayersFeatureSize::upperSize)
            ).apply(instance, TwoLayersFeatureSize::new)));
}

/*
 * Pairs the two density functions that drive corridor generation. A codec reads them from the
 * corridor_mask and corridor_jitter fields, and mapAll rebuilds the pair through a visitor.
 */
package es.torrivel.relativedimensions.worldgen.noise.noiserouter;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

import net.minecraft.world.level.levelgen.DensityFunction;

public record CustomNoiseRouter(DensityFunction corridorMask, DensityFunction corridorJitter) {
    public static final Codec<CustomNoiseRouter> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                            field("corridor_mask", CustomNoiseRouter::corridorMask),
                            field("corridor_jitter", CustomNoiseRouter::corridorJitter)
                    )
                    .apply(instance, CustomNoiseRouter::new)
    );


    /**
     * Builds a new router from each function's mapAll result and leaves this one unchanged.
     */
    public CustomNoiseRouter mapAll(DensityFunction.Visitor pVisitor) {
        return new CustomNoiseRouter(
                this.corridorMask.mapAll(pVisitor),
                this.corridorJitter.mapAll(pVisitor)
        );
    }

    /**
     * Both fields go through the density function holder codec.
     */
    private static RecordCodecBuilder<CustomNoiseRouter, DensityFunction> field(String pName, Function<CustomNoiseRouter, DensityFunction> pGetter) {
        return DensityFunction.HOLDER_HELPER_CODEC.fieldOf(pName).forGetter(pGetter);
    }
}

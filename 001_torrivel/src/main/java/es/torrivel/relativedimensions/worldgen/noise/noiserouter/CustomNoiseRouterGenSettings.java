/*
 * Wraps a CustomNoiseRouter as a registrable settings object. DIRECT_CODEC reads it from a
 * custom_noise_router field, CODEC resolves it through the custom router registry, and two
 * accessors pass the router's functions through.
 */
package es.torrivel.relativedimensions.worldgen.noise.noiserouter;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.relativedimensions.registries.ModRegistries;

import net.minecraft.core.Holder;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record CustomNoiseRouterGenSettings(CustomNoiseRouter customNoiseRouter) {
    public static final Codec<CustomNoiseRouterGenSettings> DIRECT_CODEC = RecordCodecBuilder.create(
            instance -> instance.group(CustomNoiseRouter.CODEC.fieldOf("custom_noise_router").forGetter(CustomNoiseRouterGenSettings::customNoiseRouter))
                    .apply(instance, CustomNoiseRouterGenSettings::new)
    );
    /**
     * RegistryFileCodec accepts either an id in the custom router registry or an inline object
     * decoded with DIRECT_CODEC.
     */
    public static final Codec<Holder<CustomNoiseRouterGenSettings>> CODEC = RegistryFileCodec.create(
            ModRegistries.CUSTOM_NOISE_ROUTER_REGISTRY, DIRECT_CODEC
    );

    public DensityFunction corridoMask() {
        return customNoiseRouter.corridorMask();
    }

    public DensityFunction corridorJitter(){
        return customNoiseRouter.corridorJitter();
    }

}

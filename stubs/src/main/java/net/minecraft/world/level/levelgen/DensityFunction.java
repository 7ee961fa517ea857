// Stand-in for Minecraft's DensityFunction: a function of position, kept as data; nothing evaluates it here.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;

public interface DensityFunction {
    Codec<Holder<DensityFunction>> CODEC = RegistryFileCodec.create(Registries.DENSITY_FUNCTION, DensityFunctions.DIRECT_CODEC);
    /** A registered function by its id, any other inline. */
    Codec<DensityFunction> HOLDER_HELPER_CODEC = CODEC.xmap(DensityFunctions.HolderHolder::new,
            function -> function instanceof DensityFunctions.HolderHolder holder ? holder.function() : Holder.direct(function));

    default DensityFunction mapAll(Visitor visitor) {
        return visitor.apply(this);
    }

    interface Visitor {
        DensityFunction apply(DensityFunction function);
    }
}

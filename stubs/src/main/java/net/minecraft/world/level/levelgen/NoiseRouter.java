// Stand-in for Minecraft's NoiseRouter: the density functions a generator samples; this stand-in samples none.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public record NoiseRouter() {
    public static final Codec<NoiseRouter> CODEC = MapCodec.unit(NoiseRouter::new).codec();
}

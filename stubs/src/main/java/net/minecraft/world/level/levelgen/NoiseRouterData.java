// Stand-in for Minecraft's NoiseRouterData: the vanilla noise routers.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class NoiseRouterData {
    /**
     * Every argument is ignored, while Minecraft builds a router from them.
     */
    protected static NoiseRouter overworld(HolderGetter<DensityFunction> densityFunctions,
                                           HolderGetter<NormalNoise.NoiseParameters> noises, boolean large, boolean amplified) {
        return new NoiseRouter();
    }
}

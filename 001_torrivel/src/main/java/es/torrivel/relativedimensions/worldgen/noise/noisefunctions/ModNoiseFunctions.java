/*
 * Defines normal noise parameters: registerKey makes noise registry keys in the relativedimensions
 * namespace, and bootstrap registers one parameter set that ModCustomNoiseGenSettings later looks
 * up.
 */
package es.torrivel.relativedimensions.worldgen.noise.noisefunctions;

import it.unimi.dsi.fastutil.doubles.DoubleArrayList;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class ModNoiseFunctions {

    public static final ResourceKey<NormalNoise.NoiseParameters> BACKROOMS_NORMAL_NOISE_1 = registerKey("backrooms_base_normal_noise_1");



    public static void bootstrap(BootstrapContext<NormalNoise.NoiseParameters> context){
        // First octave -5 with three amplitudes gives octaves at frequencies 1/32, 1/16 and 1/8,
        // each weighted half as much as the one before.
        context.register(BACKROOMS_NORMAL_NOISE_1, new NormalNoise.NoiseParameters(-5, new DoubleArrayList(new double[]{1.0, 0.5, 0.25})));
    }

    private static ResourceKey<NormalNoise.NoiseParameters> registerKey(String pName) {
        return ResourceKey.create(Registries.NOISE, Identifier.fromNamespaceAndPath("relativedimensions", pName));
    }
}

/*
 * Declares the resource key for the backrooms noise settings and fills it during bootstrap with
 * the settings built by BackroomsNoiseSettings0. The key is created once, at class load, through
 * registerKey and reused by bootstap.
 */
package es.torrivel.relativedimensions.worldgen.chunkgenerator;

import es.torrivel.relativedimensions.worldgen.chunkgenerator.noisesettings.backrooms.BackroomsNoiseSettings0;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

public class ModNoiseSettings {
    public static final ResourceKey<NoiseGeneratorSettings> BACKROOMS_GENERATOR_SETTINGS = registerKey("backrooms_gensets_0");

    /**
     * Binds BACKROOMS_GENERATOR_SETTINGS to the value from getBackroomsGeneratorSettings1 in the
     * bootstrap context; nothing else is registered here.
     */
    public static void bootstap(BootstapContext<NoiseGeneratorSettings> context){
        context.m_255272_(BACKROOMS_GENERATOR_SETTINGS,BackroomsNoiseSettings0.getBackroomsGeneratorSettings1());
    }

    /**
     * Keys are always namespaced relativedimensions, so "backrooms_gensets_0" becomes
     * relativedimensions:backrooms_gensets_0 in the NoiseGeneratorSettings registry.
     */
    public static ResourceKey<NoiseGeneratorSettings> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256932_, new ResourceLocation("relativedimensions", name));
    }

}

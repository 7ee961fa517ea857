/*
 * Creates the registry key for the Level 0 noise generator settings and, when the noise settings
 * registry is bootstrapped, registers the settings built by NoiseSettingsBackroomLevel0 under that
 * key.
 */
package es.torrivel.relativedimensions.worldgen.chunkgenerator.noisesettings;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

//registers all the custom noise settings resource keys and bootstrap (surface rules, noise source)
public class ModNoiseSettings {

    /**
     * ModDimensions fetches this key with getOrThrow, so bootstrap must have registered it before
     * the Level 0 stem is built.
     */
    public static ResourceKey<NoiseGeneratorSettings> GENSETTINGS_BACKROOMS_L0 = registerKey("backrooms_l0_generation_settings");

    //Called by registry
    public static void bootstrap(BootstrapContext<NoiseGeneratorSettings> context) {
        context.register(
            GENSETTINGS_BACKROOMS_L0,
            NoiseSettingsBackroomLevel0.backroomsLevel0NoiseSettings(context)
        );
    }

    public static ResourceKey<NoiseGeneratorSettings> registerKey(String name) {
        // The key combines the noise settings registry with a relativedimensions path, so the same
        // name under another registry is a separate key.
        return ResourceKey.create(Registries.NOISE_SETTINGS, Identifier.fromNamespaceAndPath("relativedimensions", name));
    }

}

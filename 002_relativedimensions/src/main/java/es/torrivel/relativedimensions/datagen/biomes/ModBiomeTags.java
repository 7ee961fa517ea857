/*
 * Declares biome tag keys in the relativedimensions namespace; there is one, for marking biomes as
 * aberrant.
 */
package es.torrivel.relativedimensions.datagen.biomes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class ModBiomeTags {
    /**
     * The tag lives under the relativedimensions namespace: relativedimensions:is_aberrant.
     */
    public static final TagKey<Biome> IS_ABERRANT_BIOME = create("is_aberrant");

    private static TagKey<Biome> create(String name) {
        // Every name is paired with the relativedimensions namespace and the same Registries key,
        // so tags built here differ only in their path.
        return TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("relativedimensions", name));
    }
}

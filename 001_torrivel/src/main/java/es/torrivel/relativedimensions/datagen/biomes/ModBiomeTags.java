/*
 * Declares the biome tag key relativedimensions:is_aberrant, which biome data and code can use to
 * test membership.
 */
package es.torrivel.relativedimensions.datagen.biomes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class ModBiomeTags {
    public static final TagKey<Biome> IS_ABERRANT_BIOME = create("is_aberrant");

    private static TagKey<Biome> create(String pName) {
        return TagKey.create(Registries.BIOME, Identifier.fromNamespaceAndPath("relativedimensions", pName));
    }
}

/*
 * Generates biome tag data grouping the mod's aberrant forest and plains biomes. Code can then
 * test a biome against ModBiomeTags.IS_ABERRANT_BIOME instead of listing biome keys.
 */
package es.torrivel.relativedimensions.datagen.tags;

import es.torrivel.relativedimensions.datagen.biomes.ModBiomeTags;
import es.torrivel.relativedimensions.worldgen.biomes.AberrantBiomes;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.BiomeTagsProvider;
import org.jetbrains.annotations.NotNull;

public class ModBiomeTagGenerator extends BiomeTagsProvider {
    public ModBiomeTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> provider) {
        super(output, provider);
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider lookupProvider) {
        // A biome added here counts for any check made against this tag.
        tag(ModBiomeTags.IS_ABERRANT_BIOME)
                .add(AberrantBiomes.ABERRANT_FOREST)
                .add(AberrantBiomes.ABERRANT_PLAINS);
    }
}

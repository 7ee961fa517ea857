// Stand-in for Minecraft's BiomeTagsProvider: biome tags whose elements are added by key.
package net.minecraft.data.tags;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

import java.util.concurrent.CompletableFuture;

public abstract class BiomeTagsProvider extends TagsProvider<Biome> {
    protected BiomeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, Registries.BIOME, lookupProvider);
    }

    protected TagAppender<ResourceKey<Biome>, Biome> tag(TagKey<Biome> tag) {
        return appender(tag, ResourceKey::identifier);
    }
}

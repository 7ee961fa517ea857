/*
 * Sprite source provider for the mod's namespace that adds no atlas sources, because gather is
 * empty.
 */
package es.torrivel.relativedimensions.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.data.SpriteSourceProvider;

public class ModSpriteProvider extends SpriteSourceProvider {
    public ModSpriteProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, "relativedimensions");
    }

    @Override
    protected void gather() {
    }
}

// Stand-in for NeoForge's SpriteSourceProvider: atlas sprite sources a mod adds; writes nothing when none are added.
package net.neoforged.neoforge.client.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

import java.util.concurrent.CompletableFuture;

public abstract class SpriteSourceProvider implements DataProvider {
    private final String modId;

    protected SpriteSourceProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        this.modId = modId;
    }

    protected abstract void gather();

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        // Calls gather but writes no files, unlike NeoForge's, which saves each atlas's gathered
        // sources.
        gather();
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Sprite Source Provider for " + modId;
    }
}

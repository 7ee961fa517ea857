// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: runs a registry set builder over the vanilla registries
// and writes the entries of the given mods as data-pack JSON, each through its registry's element codec.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;
    private List<ResourceKey<? extends Registry<?>>> builtKeys;
    private CompletableFuture<HolderLookup.Provider> full;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.builder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    /** The vanilla registries with the built ones in place of theirs. */
    public synchronized CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
        if (full == null) {
            // This stub blocks on the registries future and builds the patched registries on the
            // calling thread the first time it is asked, where NeoForge chains that build onto the
            // future instead.
            RegistryAccess base = (RegistryAccess) registries.join();
            HolderLookup.Provider built = builder.build(base);
            builtKeys = built.listRegistryKeys().toList();
            List<Registry<?>> all = new ArrayList<>();
            builtKeys.forEach(key -> all.add((Registry<?>) built.lookupOrThrow(key)));
            base.listRegistryKeys().filter(key -> !builtKeys.contains(key)).forEach(key -> all.add(base.lookupOrThrow(key)));
            full = CompletableFuture.completedFuture(RegistryAccess.of(all));
        }
        return full;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        HolderLookup.Provider provider = getRegistryProvider().join();
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, provider);
        for (ResourceKey<? extends Registry<?>> key : builtKeys) {
            write(cache, ops, provider.lookupOrThrow(key), key);
        }
        // NeoForge's run finishes only once every file write has completed, but this stub drops
        // the futures that saveStable returns and reports completion at once.
        return CompletableFuture.completedFuture(null);
    }

    @SuppressWarnings("unchecked")
    private <T> void write(CachedOutput cache, RegistryOps<JsonElement> ops, HolderLookup.RegistryLookup<T> lookup,
                           ResourceKey<? extends Registry<?>> key) {
        Codec<T> codec = (Codec<T>) RegistryDataLoader.elementCodec(key)
                .orElseGet(() -> (Codec<Object>) DataPackRegistryEvent.getDataPackRegistries().get(key));
        PackOutput.PathProvider paths = output.createRegistryElementsPathProvider(key);
        lookup.listElements().filter(holder -> modIds.contains(holder.key().identifier().getNamespace())).forEach(holder -> {
            if (codec == null) {
                throw new IllegalStateException("No codec for registry " + key.identifier());
            }
            JsonElement json = codec.encodeStart(ops, holder.value())
                    .getOrThrow(message -> new IllegalStateException("Couldn't encode " + holder.key().identifier() + ": " + message));
            DataProvider.saveStable(cache, json, paths.json(holder.key()));
        });
    }

    @Override
    public String getName() {
        return "Registries";
    }
}

// Stand-in for Minecraft's TagsProvider: builds a registry's tags and writes them as tag files; every element a tag
// names must exist in the registry lookup it was given.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<Identifier, List<String>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                           CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.pathProvider = output.createRegistryTagsPathProvider(registryKey);
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected <E> TagAppender<E, T> appender(TagKey<T> tag, Function<E, Identifier> key) {
        return new TagAppender<>(builders.computeIfAbsent(tag.location(), id -> new ArrayList<>()), key);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        HolderLookup.Provider provider = lookupProvider.join();
        addTags(provider);
        HolderLookup.RegistryLookup<T> lookup = provider.lookupOrThrow(registryKey);
        builders.forEach((id, entries) -> {
            // Entries starting with # are not checked at all. Minecraft's provider also fails when
            // a referenced tag is neither built by the provider nor otherwise known.
            List<String> missing = entries.stream().filter(e -> !e.startsWith("#"))
                    .filter(e -> lookup.get(ResourceKey.create(registryKey, Identifier.parse(e))).isEmpty()).toList();
            if (!missing.isEmpty()) {
                throw new IllegalArgumentException("Couldn't define tag " + id + " as it is missing following references: " + missing);
            }
            JsonArray values = new JsonArray();
            entries.forEach(values::add);
            JsonObject json = new JsonObject();
            json.add("values", values);
            DataProvider.saveStable(output, json, pathProvider.json(id));
        });
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Tags for " + registryKey.identifier();
    }
}

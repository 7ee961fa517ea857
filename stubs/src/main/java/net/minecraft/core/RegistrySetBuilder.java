// Stand-in for Minecraft's RegistrySetBuilder: registry bootstraps run into fresh registries. A key looked up
// before its bootstrap ran gets a holder that registering binds later, so the order of bootstraps does not matter.
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.clock.WorldClocks;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class RegistrySetBuilder {
    /** The plain vanilla entries that the mod's bootstraps name, provided before them. */
    private static final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> VANILLA = Map.of(
            Registries.NOISE_SETTINGS, (RegistryBootstrap<NoiseGeneratorSettings>) NoiseGeneratorSettings::bootstrap,
            Registries.BIOME, (RegistryBootstrap<net.minecraft.world.level.biome.Biome>) Biomes::bootstrap,
            Registries.WORLD_CLOCK, (RegistryBootstrap<net.minecraft.world.clock.WorldClock>) WorldClocks::bootstrap);

    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> entries = new LinkedHashMap<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.put(key, bootstrap);
        return this;
    }

    /** The built registries; lookups of a registry not built here read the base (the built-in registries). */
    public HolderLookup.Provider build(RegistryAccess base) {
        Map<ResourceKey<?>, MappedRegistry<?>> built = new LinkedHashMap<>();
        // Minecraft's builder runs only the bootstraps added to it; here the noise settings, biome
        // and world clock bootstraps always run first, and a mod adding one of those keys has both
        // bootstraps register into the same registry.
        for (ResourceKey<? extends Registry<?>> key : VANILLA.keySet()) {
            registry(built, key);
        }
        entries.keySet().forEach(key -> registry(built, key));
        VANILLA.forEach((key, bootstrap) -> run(built, key, bootstrap, base));
        entries.forEach((key, bootstrap) -> run(built, key, bootstrap, base));
        built.values().forEach(registry -> {
            List<?> unbound = registry.unbound().toList();
            if (!unbound.isEmpty()) {
                throw new IllegalStateException("Unbound values in registry " + registry.key().identifier() + ": " + unbound);
            }
        });
        // Only the registries built here are offered; Minecraft's provider also includes the
        // registries of the base access.
        return HolderLookup.Provider.create(built.values().stream());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static MappedRegistry<?> registry(Map<ResourceKey<?>, MappedRegistry<?>> built, ResourceKey key) {
        return built.computeIfAbsent(key, k -> new MappedRegistry<>(key));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void run(Map<ResourceKey<?>, MappedRegistry<?>> built, ResourceKey key, RegistryBootstrap bootstrap,
                            RegistryAccess base) {
        MappedRegistry target = built.get(key);
        bootstrap.run(new BootstrapContext<>() {
            @Override
            public Holder.Reference register(ResourceKey entryKey, Object value) {
                return target.register(entryKey, value);
            }

            @Override
            public HolderGetter lookup(ResourceKey registryKey) {
                if (!built.containsKey(registryKey)) {
                    Optional<Registry<Object>> existing = base.lookup(registryKey);
                    if (existing.isPresent()) {
                        return existing.get();
                    }
                }
                MappedRegistry registry = registry(built, registryKey);
                return new HolderGetter() {
                    @Override
                    public Optional get(ResourceKey entryKey) {
                        return Optional.of(registry.getOrCreateHolder(entryKey));
                    }

                    @Override
                    public Optional get(TagKey tag) {
                        return registry.get(tag);
                    }
                };
            }
        });
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}

// Stand-in for NeoForge's RegistryBuilder: describes a registry a mod adds.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class RegistryBuilder<T> {
    private final ResourceKey<? extends Registry<T>> key;

    public RegistryBuilder(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * This stub ignores sync, whereas NeoForge records it to decide whether the registry is synced
     * to clients.
     */
    public RegistryBuilder<T> sync(boolean sync) {
        return this;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }
}

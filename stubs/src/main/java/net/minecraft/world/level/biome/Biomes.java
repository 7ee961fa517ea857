// Stand-in for Minecraft's Biomes: the keys of the vanilla biomes the plain overworld uses, and their plain values.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import java.util.List;

public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = register("plains");
    public static final ResourceKey<Biome> FOREST = register("forest");
    public static final ResourceKey<Biome> DESERT = register("desert");
    public static final ResourceKey<Biome> SNOWY_PLAINS = register("snowy_plains");

    private Biomes() {
    }

    private static ResourceKey<Biome> register(String name) {
        return ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name));
    }

    public static void bootstrap(BootstrapContext<Biome> context) {
        for (ResourceKey<Biome> key : List.of(PLAINS, FOREST, DESERT, SNOWY_PLAINS)) {
            // Every biome gets the same temperature and downfall here, while Minecraft gives each
            // biome its own; desert and snowy plains differ from plains there.
            context.register(key, new Biome.BiomeBuilder().temperature(0.8f).downfall(0.4f).build());
        }
    }
}

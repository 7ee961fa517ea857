/*
 * Declares the registry keys for the relativedimensions namespace: one for custom noise router
 * settings and one whose entries are MazeAlgorithm codecs, so each entry decodes a kind of
 * algorithm rather than being one. ModRegistryEvents creates both registries from these keys.
 */
package es.torrivel.relativedimensions.registries;

import com.mojang.serialization.MapCodec;

import es.torrivel.mazegen.logical.algorithm.MazeAlgorithm;
import es.torrivel.relativedimensions.worldgen.noise.noiserouter.CustomNoiseRouterGenSettings;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class ModRegistries {
    public static final ResourceKey<Registry<CustomNoiseRouterGenSettings>> CUSTOM_NOISE_ROUTER_REGISTRY = ResourceKey.createRegistryKey
            (Identifier.fromNamespaceAndPath
                    ("relativedimensions", "worldgen/custom_noise_routers"));
    public static final ResourceKey<Registry<MapCodec<? extends MazeAlgorithm>>> MAZE_ALGORITHMS = ResourceKey.createRegistryKey
            (Identifier.fromNamespaceAndPath
                    ("relativedimensions", "worldgen/maze_algorithm"));
}

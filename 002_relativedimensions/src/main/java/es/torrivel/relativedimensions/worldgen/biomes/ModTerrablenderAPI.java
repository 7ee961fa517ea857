/*
 * Adds one custom overworld biome region to TerraBlender's region registry, named under the
 * relativedimensions namespace, through a single static entry point.
 */
package es.torrivel.relativedimensions.worldgen.biomes;

import es.torrivel.relativedimensions.worldgen.biomes.custom.ModOverworldRegion;

import net.minecraft.resources.ResourceLocation;

import terrablender.api.Regions;

public class ModTerrablenderAPI
{
    /**
     * Static and stateless, so callers need no instance; the region name and weight are fixed here
     * rather than passed in.
     */
    public static void registerRegions()
    {
        // Register the overworld region with TerraBlender, weight 5
        Regions.register(new ModOverworldRegion(new ResourceLocation("relativedimensions", "aberrant_overworld_region"), 5));
    }
}

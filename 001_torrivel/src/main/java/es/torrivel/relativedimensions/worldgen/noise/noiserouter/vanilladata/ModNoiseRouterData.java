package es.torrivel.relativedimensions.worldgen.noise.noiserouter.vanilladata;

import net.minecraft.world.level.levelgen.NoiseRouterData;

/**
 * Gives the mod's noise settings the vanilla routers: ModNoiseRouterData.overworld is the one
 * NoiseRouterData builds, inherited.
 */
public class ModNoiseRouterData extends NoiseRouterData {
}

// Stand-in for FML's FMLEnvironment: the side the game runs as, set by the loader.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    private static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }

    public static Dist getDist() {
        return dist;
    }

    /** Set by the loader before the mod is constructed. */
    public static void setDist(Dist side) {
        dist = side;
    }
}

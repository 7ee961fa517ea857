// Stand-in for Minecraft's FeatureFlags: the vanilla flag set.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlagSet VANILLA_SET = new FeatureFlagSet();
    public static final Registry REGISTRY = new Registry();

    /** The known flags. */
    public static final class Registry {
        public FeatureFlagSet allFlags() {
            return VANILLA_SET;
        }
    }
}

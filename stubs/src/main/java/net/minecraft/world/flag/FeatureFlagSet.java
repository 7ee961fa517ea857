// Stand-in for Minecraft's FeatureFlagSet: the feature flags something needs.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}

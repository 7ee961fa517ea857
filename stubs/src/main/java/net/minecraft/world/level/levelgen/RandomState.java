// Stand-in for Minecraft's RandomState: the noises of a level. Without a noise engine the climate sampled is the same
// neutral point everywhere.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.biome.Climate;

public final class RandomState {
    private static final Climate.TargetPoint NEUTRAL = Climate.target(0, 0, 0, 0, 0, 0);

    public Climate.Sampler sampler() {
        return (x, y, z) -> NEUTRAL;
    }
}

// Stand-in for Minecraft's IntProvider: an int drawn from a range.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int sample(RandomSource random);

    public abstract int minInclusive();

    public abstract int maxInclusive();
}

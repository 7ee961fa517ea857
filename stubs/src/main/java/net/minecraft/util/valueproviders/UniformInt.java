// Stand-in for Minecraft's UniformInt: an int drawn evenly from min to max, both included.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public final class UniformInt extends IntProvider {
    private final int minInclusive;
    private final int maxInclusive;

    private UniformInt(int minInclusive, int maxInclusive) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
    }

    /**
     * No check that max is at least min here; the game throws for that.
     */
    public static UniformInt of(int minInclusive, int maxInclusive) {
        return new UniformInt(minInclusive, maxInclusive);
    }

    @Override
    public int sample(RandomSource random) {
        return random.nextIntBetweenInclusive(minInclusive, maxInclusive);
    }

    @Override
    public int minInclusive() {
        return minInclusive;
    }

    @Override
    public int maxInclusive() {
        return maxInclusive;
    }
}

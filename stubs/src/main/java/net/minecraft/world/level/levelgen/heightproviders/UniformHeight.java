// Stand-in for Minecraft's UniformHeight: a Y drawn evenly between two anchors, both included.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public final class UniformHeight extends HeightProvider {
    private final VerticalAnchor minInclusive;
    private final VerticalAnchor maxInclusive;

    private UniformHeight(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
    }

    public static UniformHeight of(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new UniformHeight(minInclusive, maxInclusive);
    }

    VerticalAnchor minInclusive() {
        return minInclusive;
    }

    VerticalAnchor maxInclusive() {
        return maxInclusive;
    }

    @Override
    public int sample(RandomSource random, LevelHeightAccessor level) {
        // When the min anchor resolves above the max, vanilla logs a warning and returns the min;
        // here the draw is made without that check.
        return random.nextIntBetweenInclusive(minInclusive.resolveY(level), maxInclusive.resolveY(level));
    }
}

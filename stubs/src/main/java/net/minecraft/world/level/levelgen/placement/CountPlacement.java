// Stand-in for Minecraft's CountPlacement: the position, count times.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

import java.util.stream.IntStream;
import java.util.stream.Stream;

public class CountPlacement extends PlacementModifier {
    /**
     * Fixed here; vanilla holds an int provider and may draw a new count for each position.
     */
    private final int count;

    private CountPlacement(int count) {
        this.count = count;
    }

    public static CountPlacement of(int count) {
        return new CountPlacement(count);
    }

    int count() {
        return count;
    }

    @Override
    protected String type() {
        return "minecraft:count";
    }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
        return IntStream.range(0, count).mapToObj(i -> pos);
    }
}

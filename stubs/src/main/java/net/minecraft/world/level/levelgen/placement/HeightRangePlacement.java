// Stand-in for Minecraft's HeightRangePlacement: the position moved to a Y drawn from a height provider.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.heightproviders.UniformHeight;

import java.util.stream.Stream;

public class HeightRangePlacement extends PlacementModifier {
    private final HeightProvider height;

    HeightRangePlacement(HeightProvider height) {
        this.height = height;
    }

    public static HeightRangePlacement uniform(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new HeightRangePlacement(UniformHeight.of(minInclusive, maxInclusive));
    }

    HeightProvider height() {
        return height;
    }

    /**
     * Gives the id as a string, where Minecraft's type() returns a registered
     * PlacementModifierType.
     */
    @Override
    protected String type() {
        return "minecraft:height_range";
    }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
        return Stream.of(new BlockPos(pos.getX(), height.sample(random, context.level()), pos.getZ()));
    }
}

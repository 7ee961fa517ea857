// Stand-in for Minecraft's HeightmapPlacement: the position moved onto the surface of its column.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;

import java.util.stream.Stream;

public class HeightmapPlacement extends PlacementModifier {
    private final Heightmap.Types heightmap;

    private HeightmapPlacement(Heightmap.Types heightmap) {
        this.heightmap = heightmap;
    }

    public static HeightmapPlacement onHeightmap(Heightmap.Types heightmap) {
        return new HeightmapPlacement(heightmap);
    }

    Heightmap.Types heightmap() {
        return heightmap;
    }

    @Override
    protected String type() {
        return "minecraft:heightmap";
    }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
        // Vanilla drops a column whose height is at the world bottom, while here it still yields a
        // position; the height here counts any block that is not air and ignores the heightmap
        // type, unlike vanilla, where for example the ocean floor map skips water.
        return Stream.of(new BlockPos(pos.getX(), context.getHeight(heightmap, pos.getX(), pos.getZ()), pos.getZ()));
    }
}

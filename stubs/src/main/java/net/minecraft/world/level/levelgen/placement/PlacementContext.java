// Stand-in for Minecraft's PlacementContext: the level a placed feature is placed in.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;

public record PlacementContext(WorldGenLevel level, ChunkGenerator generator) {
    /** One above the highest block that is not air; the bottom of the world when the column is empty. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = level.getMaxY(); y >= level.getMinY(); y--) {
            if (!level.getBlockState(new BlockPos(x, y, z)).isAir()) {
                return y + 1;
            }
        }
        return level.getMinY();
    }
}

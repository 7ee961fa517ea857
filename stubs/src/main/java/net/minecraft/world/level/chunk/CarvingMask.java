// Stand-in for Minecraft's CarvingMask: the blocks of a chunk already carved, by their x and z in the chunk.
package net.minecraft.world.level.chunk;

import java.util.HashSet;
import java.util.Set;

public class CarvingMask {
    private final Set<Long> carved = new HashSet<>();

    private static long index(int x, int y, int z) {
        return ((long) y << 8) | ((z & 15) << 4) | (x & 15);
    }

    public void set(int x, int y, int z) {
        carved.add(index(x, y, z));
    }

    public boolean get(int x, int y, int z) {
        return carved.contains(index(x, y, z));
    }
}

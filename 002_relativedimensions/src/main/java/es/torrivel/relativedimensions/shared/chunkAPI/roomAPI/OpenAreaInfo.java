/*
 * Holds an open area's start position, area size and height, set in the constructor and exposed
 * only through getters.
 */
package es.torrivel.relativedimensions.shared.chunkAPI.roomAPI;

import net.minecraft.core.BlockPos;

public class OpenAreaInfo {
    private BlockPos start;
    private int areaSize;
    private int height;

    public OpenAreaInfo(BlockPos start, int areaSize, int height) {
        this.start = start;
        this.areaSize = areaSize;
        this.height = height;
    }

    public BlockPos getStart() {
        return start;
    }

    public int getAreaSize() {
        return areaSize;
    }

    public int getHeight() {
        return height;
    }
}

// Stand-in for Minecraft's ChunkAccess: one chunk of a level; its blocks are the level's.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkAccess {
    private final ChunkPos pos;
    private final LevelAccessor level;

    public ChunkAccess(ChunkPos pos, LevelAccessor level) {
        this.pos = pos;
        this.level = level;
    }

    public ChunkPos getPos() {
        return pos;
    }

    public BlockState getBlockState(BlockPos pos) {
        return level.getBlockState(pos);
    }

    /** Returns the state that was there. */
    public BlockState setBlockState(BlockPos pos, BlockState state, int flags) {
        BlockState old = level.getBlockState(pos);
        level.setBlock(pos, state, flags);
        return old;
    }
}

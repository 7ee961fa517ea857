// Stand-in for Minecraft's WorldGenRegion: the level as a chunk's generation steps see it.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel level;

    public WorldGenRegion(ServerLevel level) {
        this.level = level;
    }

    @Override
    public long getSeed() {
        return level.getSeed();
    }

    @Override
    public ServerLevel getLevel() {
        return level;
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Writes go straight to the whole level here, while Minecraft's region returns false for a
        // position outside the chunks it is generating.
        return level.setBlock(pos, state, flags);
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        return level.destroyBlock(pos, dropBlock);
    }

    @Override
    public RandomSource getRandom() {
        return level.getRandom();
    }

    @Override
    public boolean isClientSide() {
        return false;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return level.getBlockState(pos);
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return level.getBlockEntity(pos);
    }

    @Override
    public int getMinY() {
        return level.getMinY();
    }

    @Override
    public int getHeight() {
        return level.getHeight();
    }
}

// Stand-in for Minecraft's BlockEntity: the extra state of a block at one position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    protected Level level;
    private BlockState blockState;
    private boolean removed;

    /**
     * Unlike Minecraft's constructor, this does not check that the type is valid for the given
     * state's block.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        this.type = type;
        this.worldPosition = pos.immutable();
        this.blockState = blockState;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setChanged() {
        if (level != null) {
            setChanged(level, worldPosition, blockState);
        }
    }

    /**
     * The body is empty here, while Minecraft marks the chunk unsaved and updates neighbouring
     * comparators.
     */
    protected static void setChanged(Level level, BlockPos pos, BlockState state) {
    }

    /** Runs before the block is removed from the level. */
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
    }

    public void setRemoved() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    protected void saveAdditional(ValueOutput output) {
    }

    protected void loadAdditional(ValueInput input) {
    }

    public final void saveCustomOnly(ValueOutput output) {
        saveAdditional(output);
    }

    public final void loadCustomOnly(ValueInput input) {
        loadAdditional(input);
    }
}

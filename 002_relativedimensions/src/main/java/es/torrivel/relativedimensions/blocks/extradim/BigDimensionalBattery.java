/*
 * Builds and tears down a 2x2x2 battery from one placed block. An unfilled block (ISPART false)
 * checks the eight cells reaching +x, +y and +z from its position. If any cell is taken it removes
 * itself; otherwise it fills all eight cells with part states whose flags record each cell's
 * offset from the origin. When any part is removed, its flags lead back to the origin and the
 * whole cube is cleared.
 */
package es.torrivel.relativedimensions.blocks.extradim;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;

/**
 * The big dimensional battery, a 2x2x2 multiblock.
 */
public class BigDimensionalBattery extends Block {

    /**
     * Each flag is true when a part sits one cell from the origin on that axis: NORTHPOS for +z,
     * EASTPOS for +x, UPPOS for +y.
     */
    public static final BooleanProperty NORTHPOS = BooleanProperty.create("northpos");
    public static final BooleanProperty EASTPOS = BooleanProperty.create("eastpos");
    public static final BooleanProperty UPPOS = BooleanProperty.create("uppos");
    /**
     * True for cells of a built structure, false for a freshly placed block that has not been
     * expanded yet.
     */
    public static final BooleanProperty ISPART = BooleanProperty.create("ispart");

    public BigDimensionalBattery(BlockBehaviour.Properties properties) {
        super(properties);
        // The default is an unfilled origin with all offsets zero, the state onPlace expands.
        registerDefaultState(defaultBlockState().setValue(NORTHPOS, false).setValue(EASTPOS, false).setValue(UPPOS, false).
                setValue(ISPART, false));
    }

    /**
     * Removes the placed block unless the cells its parts take are free of blocks and entities;
     * otherwise fills the whole 2x2x2 structure with battery parts.
     */
    @Override
    public void onPlace(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving)
    {
        boolean allAreEmpty = true;
        //Check if area to place is clear
        if(!state.getValue(ISPART))
        {
            // Parts skip this branch, so placing the eight parts below starts no new check or
            // expansion.
            for(int x = 0; x < 2; x++)
            {
                for(int y = 0; y < 2; y++)
                {
                    for(int z = 0; z < 2; z++)
                    {
                        BlockPos blockToCheck = pos.offset(x, y, z);
                        // The origin may hold a block, the one just placed, but no cell, the
                        // origin included, may have an entity in its unit box.
                        if((!blockToCheck.equals(pos) && !world.getBlockState(blockToCheck).isAir()) || !world.getEntities(null, new AABB(blockToCheck)).isEmpty())
                        {
                            allAreEmpty = false;
                            break;
                        }
                    }
                    if(!allAreEmpty) break;
                }
                if(!allAreEmpty) break;
            }
            if(!allAreEmpty)
            {
                //Break block if not empty
                world.removeBlock(pos, false);
                return;
            }
            //Place all blocks
            BlockPos[] blockPos = {
                    pos, pos.offset(1, 0, 0), pos.offset(0, 0, 1), pos.offset(1, 0, 1),
                    pos.offset(0, 1, 0), pos.offset(1, 1, 0), pos.offset(0, 1, 1), pos.offset(1, 1, 1)
            };

            //Clear the origin before placing the parts
            world.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
            // The origin was set to air first; on removal its unfilled state returns early, so
            // nothing is cleared, and it is then overwritten like any other cell.
            for(int i = 0; i < blockPos.length; i++)
            {
                // Flags come from comparing each cell with the origin, e.g. pos.offset(1, 1, 0)
                // gives EASTPOS and UPPOS true, NORTHPOS false.
                BlockState newState = ModBlockDefinitions.DIM_BATTERY.get().defaultBlockState()
                        .setValue(NORTHPOS, blockPos[i].getZ() != pos.getZ())
                        .setValue(EASTPOS, blockPos[i].getX() != pos.getX())
                        .setValue(UPPOS, blockPos[i].getY() != pos.getY())
                        .setValue(ISPART, true);
                //Place it
                world.setBlockAndUpdate(blockPos[i], newState);
            }
        }
    }

    /**
     * Make the batteries remove their parts when one of them is destroyed
     */
    @Override
    public void affectNeighborsAfterRemoval(BlockState blockState, ServerLevel world, BlockPos position, boolean isMoving)
    {
        // Runs after the block at position is gone, with its old state still in blockState.
        super.affectNeighborsAfterRemoval(blockState, world, position, isMoving);
        // An unfilled origin has no parts; it is only removed when its space is taken.
        if(!blockState.getValue(ISPART)) return;
        boolean isUpActivated = blockState.getValue(UPPOS);
        boolean isNorthActivated = blockState.getValue(NORTHPOS);
        boolean isEastActivated = blockState.getValue(EASTPOS);
        int upPos = isUpActivated ? 1 : 0;
        int northPos = isNorthActivated ? 1 : 0;
        int eastPos = isEastActivated ? 1 : 0;

        // Subtracting the flags finds the origin: a part with EASTPOS and UPPOS set at (11, 65,
        // 10) gives (10, 64, 10).
        BlockPos mainBlock = position.offset(-eastPos, -upPos, -northPos);

        BlockPos[] blocks = {
                mainBlock, mainBlock.offset(1, 0, 0), mainBlock.offset(0, 0, 1), mainBlock.offset(1, 0, 1),
                mainBlock.offset(0, 1, 0), mainBlock.offset(1, 1, 0), mainBlock.offset(0, 1, 1), mainBlock.offset(1, 1, 1)
        };

        // Writing air to all eight cells takes down the whole cube, whichever part broke.
        for(int i = 0; i < blocks.length; i++)
        {
            world.setBlockAndUpdate(blocks[i], Blocks.AIR.defaultBlockState()); //Clear every part of the structure
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
        // All four flags must be registered here, or the setValue calls above would reject them as
        // unknown properties.
        builder.add(NORTHPOS, EASTPOS, UPPOS, ISPART);
    }
}

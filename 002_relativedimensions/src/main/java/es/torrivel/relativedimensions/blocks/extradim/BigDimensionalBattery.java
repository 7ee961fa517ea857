package es.torrivel.relativedimensions.blocks.extradim;

import es.torrivel.relativedimensions.blocks.ModBlocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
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
     * Records a part's offset from the structure origin: NORTHPOS is tied to z, EASTPOS to x,
     * UPPOS to y.
     */
    public static final BooleanProperty NORTHPOS = BooleanProperty.m_61465_("northpos");
    public static final BooleanProperty EASTPOS = BooleanProperty.m_61465_("eastpos");
    public static final BooleanProperty UPPOS = BooleanProperty.m_61465_("uppos");
    /**
     * False on the block as first placed, true on every block produced by the fill.
     */
    public static final BooleanProperty ISPART = BooleanProperty.m_61465_("ispart");

    public BigDimensionalBattery(BlockBehaviour.Properties properties) {
        super(properties);
        // All flags start false, so a newly placed block is handled as an unfilled origin.
        m_49959_(m_49966_().m_61124_(NORTHPOS, false).m_61124_(EASTPOS, false).m_61124_(UPPOS, false).
                m_61124_(ISPART, false));
    }

    /**
     * Removes the placed block unless the space above it is free of blocks and entities;
     * otherwise fills the whole 2x2x2 structure with battery parts.
     */
    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving)
    {
        boolean allAreEmpty = true;
        //Check if area to place is clear
        if(!state.m_61143_(ISPART))
        {
            for(int x = 0; x < 2; x++)
            {
                for(int y = 1; y < 3; y++)
                {
                    for(int z = 0; z < 2; z++)
                    {
                        BlockPos blockToCheck = pos.m_7918_(x, y, z);
                        if(!world.m_8055_(blockToCheck).m_60795_() || !world.m_45933_(null, new AABB(blockToCheck)).isEmpty())
                        {
                            allAreEmpty = false;
                            // One occupied position ends all three loops.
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
                world.m_7471_(pos, false);
                return;
            }
            //Place all blocks
            BlockPos[] blockPos = {
                    pos, pos.m_7918_(1, 0, 0), pos.m_7918_(0, 0, 1), pos.m_7918_(1, 0, 1),
                    pos.m_7918_(0, 1, 0), pos.m_7918_(1, 1, 0), pos.m_7918_(0, 1, 1), pos.m_7918_(1, 1, 1)
            };

            //Clear the origin before placing the parts
            world.m_46597_(pos, Blocks.f_50016_.m_49966_());
            // Each flag is true where the part's coordinate differs from the origin; pos+(1,1,0)
            // gets EASTPOS and UPPOS.
            for(int i = 0; i < blockPos.length; i++)
            {
                BlockState newState = ModBlocks.BIG_DIMENSIONAL_BATTERY.get().m_49966_()
                        .m_61124_(NORTHPOS, blockPos[i].m_123343_() != pos.m_123343_())
                        .m_61124_(EASTPOS, blockPos[i].m_123341_() != pos.m_123341_())
                        .m_61124_(UPPOS, blockPos[i].m_123342_() != pos.m_123342_())
                        .m_61124_(ISPART, true);
                //Place it
                world.m_46597_(blockPos[i], newState);
            }
        }
    }

    /**
     * Make the batteries remove their parts when one of them is destroyed
     */
    @Override
    public void m_6810_(BlockState blockState, Level world, BlockPos position, BlockState state, boolean isMoving)
    {
        // Runs the parent's handling before the structure is cleared.
        super.m_6810_(blockState, world, position, state, isMoving);
        boolean isUpActivated = blockState.m_61143_(UPPOS);
        boolean isNorthActivated = blockState.m_61143_(NORTHPOS);
        boolean isEastActivated = blockState.m_61143_(EASTPOS);
        int upPos = isUpActivated ? 1 : 0;
        int northPos = isNorthActivated ? 1 : 0;
        int eastPos = isEastActivated ? 1 : 0;

        // Steps back by the stored offsets; an EASTPOS+UPPOS part at (11,65,20) gives origin
        // (10,64,20).
        BlockPos mainBlock = position.m_7918_(-eastPos, -upPos, -northPos);

        BlockPos[] blocks = {
                mainBlock, mainBlock.m_7918_(1, 0, 0), mainBlock.m_7918_(0, 0, 1), mainBlock.m_7918_(1, 0, 1),
                mainBlock.m_7918_(0, 1, 0), mainBlock.m_7918_(1, 1, 0), mainBlock.m_7918_(0, 1, 1), mainBlock.m_7918_(1, 1, 1)
        };

        // Clears all eight positions, including the one being removed, with the same layout as
        // placement.
        for(int i = 0; i < blocks.length; i++)
        {
            world.m_46597_(blocks[i], Blocks.f_50016_.m_49966_()); //Clear every part of the structure
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // All four must be registered here for the constructor's default state to set them.
        builder.m_61104_(NORTHPOS, EASTPOS, UPPOS, ISPART);
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter blocKGetter, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced)
    {
        // This line comes before any lines the parent adds.
        pTooltipComponents.add(Component.m_237115_("block.relativedimensions.big_dim_battery.tooltip.unknown"));
        super.m_5871_(pStack, blocKGetter, pTooltipComponents, pIsAdvanced);
    }
}

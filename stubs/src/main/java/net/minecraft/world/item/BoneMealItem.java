// Stand-in for Minecraft's BoneMealItem: bone meal used on a block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) {
        super(properties);
    }

    /** Uses one of the stack on the block; on the server the block grows when its roll succeeds. */
    public static boolean growCrop(ItemStack stack, Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.getBlock() instanceof BonemealableBlock block && block.isValidBonemealTarget(level, pos, state)) {
            if (level instanceof ServerLevel serverLevel) {
                if (block.isBonemealSuccess(level, level.getRandom(), pos, state)) {
                    block.performBonemeal(serverLevel, level.getRandom(), pos, state);
                }
                stack.shrink(1);
            }
            return true;
        }
        return false;
    }
}

/*
 * Declares a plain block type that adds nothing to Block; its behaviour comes only from the given
 * properties.
 */
package es.torrivel.relativedimensions.blocks.extradim.helperblocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BigDimensionalBatteryHelper extends Block {
    public BigDimensionalBatteryHelper(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

/*
 * A plain block with no behaviour beyond the Properties it is built with.
 */
package es.torrivel.relativedimensions.blocks.aberrant;

import net.minecraft.world.level.block.Block;

public class AberrantDirt extends Block {
    public AberrantDirt(Properties properties) {
        super(properties);
    }
}

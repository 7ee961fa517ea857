package es.torrivel.relativedimensions.blocks.aberrant;

import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.TreeGrower;

/**
 * Grows, as a vanilla sapling does, the tree of the grower it is handed.
 */
public class AberrantSapling extends SaplingBlock {
    public AberrantSapling(TreeGrower treeGrower, Properties properties) {
        super(treeGrower, properties);
    }
}

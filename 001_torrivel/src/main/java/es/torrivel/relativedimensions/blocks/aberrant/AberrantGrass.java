package es.torrivel.relativedimensions.blocks.aberrant;

import net.minecraft.world.level.block.SnowyDirtBlock;

/**
 * Grass-like: carries the SNOWY property its block states are drawn by.
 */
public class AberrantGrass extends SnowyDirtBlock {
    public AberrantGrass(Properties properties) {
        super(properties);
    }
}

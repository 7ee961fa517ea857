// Stand-in for Minecraft's LeavesBlock.
package net.minecraft.world.level.block;

/**
 * Unlike Minecraft's LeavesBlock, this adds no distance, persistent or waterlogged state
 * properties.
 */
public abstract class LeavesBlock extends Block {
    protected final float leafParticleChance;

    protected LeavesBlock(float leafParticleChance, Properties properties) {
        super(properties);
        this.leafParticleChance = leafParticleChance;
    }
}

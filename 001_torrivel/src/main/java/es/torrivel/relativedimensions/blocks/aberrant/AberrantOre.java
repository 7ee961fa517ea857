/*
 * A plain block whose properties are forced to emissive rendering on every state, light level 5
 * and random ticking before reaching the Block constructor; it renders as a normal model.
 */
package es.torrivel.relativedimensions.blocks.aberrant;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

public class AberrantOre extends Block {
    public AberrantOre(Properties properties) {
        super(properties.emissiveRendering(
                (state, world, pos) -> true).lightLevel(light -> 5).randomTicks());
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }
}

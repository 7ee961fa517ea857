// Stand-in for Minecraft's NoiseColumn: the block states of one column, from its lowest Y up.
package net.minecraft.world.level;

import net.minecraft.world.level.block.state.BlockState;

public record NoiseColumn(int minY, BlockState[] column) {
}

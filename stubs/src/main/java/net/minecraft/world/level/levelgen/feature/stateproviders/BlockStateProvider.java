// Stand-in for Minecraft's BlockStateProvider: the state to place at a position; here always one state.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateProvider {
    /**
     * Every provider is written with the simple_state_provider type, whatever kind it is; vanilla
     * writes each provider kind under its own registered type.
     */
    public static final Codec<BlockStateProvider> CODEC = Codec.STRING.dispatch(provider -> "minecraft:simple_state_provider",
            type -> BlockState.CODEC.fieldOf("state").xmap(BlockStateProvider::new, provider -> provider.state));

    private final BlockState state;

    private BlockStateProvider(BlockState state) {
        this.state = state;
    }

    public static BlockStateProvider simple(Block block) {
        return new BlockStateProvider(block.defaultBlockState());
    }

    /**
     * Random and position are ignored here; vanilla providers other than the simple one, such as
     * weighted ones, use them.
     */
    public BlockState getState(RandomSource random, BlockPos pos) {
        return state;
    }
}

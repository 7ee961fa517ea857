/*
 * Level 0 style: each block accessor returns the default state of a block from
 * ModBlockDefinitions, looked up again on every call. Its type id is fixed as "base_l0" and its
 * light spacing as 5. BackroomsL0StyleResolver hands out one shared instance of it for every type
 * id.
 */
package es.torrivel.mazegen.features.featureshelper.biomestyle;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;

import net.minecraft.world.level.block.state.BlockState;

public final class Level0Style implements BackroomsBiomeStyle {

    @Override
    public BlockState wall() {
        return ModBlockDefinitions.LEVEL0_BASE_WALL.get().defaultBlockState();
    }

    @Override
    public BlockState floor() {
        return ModBlockDefinitions.LEVEL0_CARPET.get().defaultBlockState();
    }

    @Override
    public BlockState ceiling() {
        return ModBlockDefinitions.LEVEL0_CEILING.get().defaultBlockState();
    }

    @Override
    public BlockState light() {
        return ModBlockDefinitions.LEVEL0_LIGHT.get().defaultBlockState();
    }

    @Override
    public String getTypeId() {
        return "base_l0";
    }

    @Override
    public int lightSpacing() {
        return 5;
    }
}

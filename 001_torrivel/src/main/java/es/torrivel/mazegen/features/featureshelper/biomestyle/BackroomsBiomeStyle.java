/*
 * Block states for the walls, floor, ceiling and lights of one Backrooms style, plus its type id
 * and light spacing.
 */
package es.torrivel.mazegen.features.featureshelper.biomestyle;

import net.minecraft.world.level.block.state.BlockState;

public interface BackroomsBiomeStyle {

    BlockState wall();
    BlockState floor();
    BlockState ceiling();

    // Luz
    BlockState light();

    String getTypeId();

    int lightSpacing();
}

/*
 * Holds the chamber's block entity type in a settable holder: ModBlockEntity sets it during
 * registration, and the chamber entity's constructor reads it through get.
 */
package es.torrivel.relativedimensions.blocks.entities;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class ModBlockEntityDefinitions {
    public static final OnceSupplier<BlockEntityType<?>> PARTICLE_REBOUND_CHAMBER_BE = new OnceSupplier<>();

    public static void initReboundChamberBE(Supplier<BlockEntityType<?>> supplier) {
        PARTICLE_REBOUND_CHAMBER_BE.set(supplier);
    }
}

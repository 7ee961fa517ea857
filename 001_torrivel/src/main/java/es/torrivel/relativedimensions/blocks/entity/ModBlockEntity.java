/*
 * Builds the deferred register for block entity types under the relativedimensions namespace,
 * registers the particle rebound chamber type bound to the chamber block, and hands its supplier
 * to ModBlockEntityDefinitions; register attaches the register to the event bus.
 */
package es.torrivel.relativedimensions.blocks.entity;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.blocks.entities.ModBlockEntityDefinitions;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntity {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "relativedimensions");

    static {
        // The block is fetched inside the lambda, so it is resolved only when the registry builds
        // the type, not when this class loads.
        ModBlockEntityDefinitions.initReboundChamberBE(BLOCK_ENTITIES.register("particle_rebound_chamber",()->new BlockEntityType<>(ParticleReboundChamberEntity::new,
                new Block[]{ModBlockDefinitions.PARTICLE_REBOUND_CHAMBER.get()})));
    }

    public static void register(IEventBus eventBus){
        BLOCK_ENTITIES.register(eventBus);
    }
}

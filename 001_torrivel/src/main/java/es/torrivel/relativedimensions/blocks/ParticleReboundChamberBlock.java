/*
 * Defines a horizontally facing block that owns a ParticleReboundChamberEntity. Placement sets
 * FACING, and the server side gets a ticker that drives the entity's tick. A server-side use
 * without an item opens the entity's menu and passes the block position along with it.
 */
package es.torrivel.relativedimensions.blocks;

import com.mojang.serialization.MapCodec;

import es.torrivel.relativedimensions.blocks.entities.ModBlockEntityDefinitions;
import es.torrivel.relativedimensions.blocks.entity.ParticleReboundChamberEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Holds a ParticleReboundChamberEntity. Its front faces the player who placed it.
 */
public class ParticleReboundChamberBlock extends BaseEntityBlock {
    /**
     * The codec rebuilds the block from its Properties alone, matching the one-argument
     * constructor.
     */
    public static final MapCodec<ParticleReboundChamberBlock> CODEC = simpleCodec(ParticleReboundChamberBlock::new);
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;

    public ParticleReboundChamberBlock(Properties properties) {
        super(properties);
        // The default state faces north, and getStateForPlacement replaces that when a player
        // places the block.
        registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<ParticleReboundChamberBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING has to be added to the state definition, or the setValue calls on it in the
        // constructor and at placement would find no such property.
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The horizontal direction is the way the player looks, so its opposite turns the front
        // toward them; a player facing south gets a block facing north.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ParticleReboundChamberEntity(pos, state);
    }

    /**
     * Crafting runs only on the server, so the client gets no ticker.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        if (level.isClientSide()) {
            return null;
        }
        // createTickerHelper gives the tick method only when the requested type equals the
        // chamber's registered type, and null otherwise. The cast makes that type match the tick
        // method's entity type.
        return createTickerHelper(type,
                (BlockEntityType<ParticleReboundChamberEntity>) ModBlockEntityDefinitions.PARTICLE_REBOUND_CHAMBER_BE.get(),
                ParticleReboundChamberEntity::tick);
    }

    /**
     * The block position is written for the client, whose menu reads the block entity there.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The menu opens only on the server, and only when the block entity at pos really is a
        // chamber; otherwise nothing opens.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof ParticleReboundChamberEntity chamber) {
            player.openMenu(chamber, buffer -> buffer.writeBlockPos(pos));
        }
        // SUCCESS is returned on both sides, even when no menu opened, so the interaction counts
        // as handled.
        return InteractionResult.SUCCESS;
    }
}

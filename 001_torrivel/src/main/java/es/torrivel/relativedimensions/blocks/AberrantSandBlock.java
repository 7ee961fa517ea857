/*
 * Makes a sand block that behaves like powder snow: it slows entities that enter it, and it hurts
 * living entities that stay in it too long. entityInside runs on each tick that an entity is
 * inside the block. It keeps a per-entity tick counter in a data attachment and applies VOID_BLEED
 * once that counter is full. It also lets a burning entity break the block before the extinguish
 * step runs. randomTick needs random ticks enabled at registration. On one in three random ticks
 * it turns the block into plain sand, first sending any entities in it to the Level 0 dimension.
 */
package es.torrivel.relativedimensions.blocks;

import es.torrivel.relativedimensions.datattach.ModDataAttachments;
import es.torrivel.relativedimensions.effects.ModMobEffects;
import es.torrivel.relativedimensions.worldgen.dimensions.GenericRelativeDimensionsTeleporter;
import es.torrivel.relativedimensions.worldgen.dimensions.ModDimensionsDefinitions;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.InsideBlockEffectType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PowderSnowBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AberrantSandBlock extends PowderSnowBlock {
    /**
     * Both the cap for the stored counter and the threshold for damage. The counter never rises
     * above 200, so it reaches the threshold after 200 ticks spent inside, which is 10 seconds at
     * 20 ticks per second.
     */
    public static final int TICKS_BEFORE_DAMAGE = 200;


    public AberrantSandBlock(Properties properties) {
        super(properties);
    }

    /**
     * Slows entities like PowderSnowBlock, applies VOID_BLEED to living entities that stay inside long enough,
     * and lets burning entities destroy the block.
     */
    @Override
    protected void entityInside(BlockState blockState, Level level, BlockPos blockPos,
                                Entity entity, InsideBlockEffectApplier insideBlockEffectApplier, boolean isIntersecting) {
        //Similar to PowderSnowBlock: slows the entity down and spawns dust while it moves.
        if(!(entity instanceof LivingEntity) || entity.getInBlockState().is(this)) {
            // The condition above holds for every non-living entity. It holds for a living entity
            // only when the block it is in is this block. The three factors scale its movement on
            // each axis, as powder snow does.
            entity.makeStuckInBlock(blockState, new Vec3(0.9F, 1.5F, 0.9F));
            // Dust particles are cosmetic, so only the client spawns them.
            if (level.isClientSide()) {
                RandomSource randomSource = level.getRandom();
                boolean isMovingX = entity.xOld != entity.getX();
                boolean isMovingZ = entity.zOld != entity.getZ();
                if ((isMovingX || isMovingZ) && randomSource.nextBoolean()) {
                    // Particles appear at the top face of the block, with a random horizontal
                    // drift between -0.083 and 0.083 on X and Z. Half of the ticks spawn nothing.
                    level.addParticle(ParticleTypes.DUST_PLUME, entity.getX(), blockPos.getY() + 1,
                            entity.getZ(), Mth.randomBetween(randomSource, -1.0F, 1.0F) * 0.083333336F,
                            0.05F, Mth.randomBetween(randomSource, -1.0F, 1.0F) * 0.083333336F);
                }
            }
        }

        // The counter advances on both client and server, because entityInside runs on both sides.
        if(entity instanceof LivingEntity livingEntity) {
            int currentAberrantFreezeTicks = livingEntity.getData(ModDataAttachments.MY_FREEZE_TICKS);
            // The stored value is clamped to 200. Starting from 0, the 200th tick stores 200 and
            // the value then stays there.
            livingEntity.setData(ModDataAttachments.MY_FREEZE_TICKS, Math.min(TICKS_BEFORE_DAMAGE,
                    currentAberrantFreezeTicks+1));
            // The check reads the value from before the increment. With a fresh counter, the
            // effect first fires on the 201st tick spent inside.
            if(currentAberrantFreezeTicks >= TICKS_BEFORE_DAMAGE) {
                // The hasEffect guard stops the effect from being reapplied each tick while it is
                // active. Only the server adds it.
                if(!livingEntity.hasEffect(ModMobEffects.VOID_BLEED) && !level.isClientSide()) {
                    // Gives 400 ticks of VOID_BLEED at amplifier 0. The three flags make it
                    // ambient and visible and show its icon.
                    livingEntity.addEffect(new MobEffectInstance(ModMobEffects.VOID_BLEED, 400,
                            0, true, true,
                            true));
                }
            }
        }

        // The lambda runs after this method returns, and the caller may reuse a mutable position
        // object. Capturing an immutable copy keeps the block to destroy fixed.
        BlockPos immutablePos = blockPos.immutable();
        // The check is registered to run before the extinguish effect, so isOnFire still sees the
        // entity burning. If it ran after, the fire would already be out and the block would never
        // break.
        insideBlockEffectApplier.runBefore(InsideBlockEffectType.EXTINGUISH, (insideEntity) -> {
            if (level instanceof ServerLevel serverLevel) {
                // Players may break the block whatever the mob griefing rule says; other entities
                // need that rule on. In both cases mayInteract must also allow the entity to act
                // at this position.
                if (insideEntity.isOnFire()
                        && (serverLevel.getGameRules().get(GameRules.MOB_GRIEFING) || insideEntity instanceof Player) && insideEntity.mayInteract(serverLevel, immutablePos)) {
                    level.destroyBlock(immutablePos, false);
                }
            }
        });
        // Queues the extinguish effect, which puts out a burning entity after the check above has
        // run.
        insideBlockEffectApplier.apply(InsideBlockEffectType.EXTINGUISH);
    }

    @Override
    public void randomTick(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource randomSource) {
        // Runs the inherited powder snow random tick before the block might be replaced below.
        super.randomTick(blockState, serverLevel, blockPos, randomSource);
        // The box is exactly this one block, so only entities overlapping it are collected. They
        // need not be living.
        AABB boundingBox = new AABB(blockPos);
        List<Entity> entities = serverLevel.getEntitiesOfClass(Entity.class, boundingBox);
        if(!entities.isEmpty()) {
            // With a one in three chance, every entity found is sent to Level 0 and the block
            // becomes sand.
            if(randomSource.nextInt(3) == 0) {
                entities.forEach(entity -> {
                    // If the Level 0 dimension is not loaded, getLevel returns null and the entity
                    // stays where it is.
                    ServerLevel targetDimension = serverLevel.getServer().getLevel(ModDimensionsDefinitions.BACKROOMS_L0_LEVEL_KEY);
                    // An entity that is already in Level 0 is not moved. A new spawn point and
                    // teleporter are computed for each entity.
                    if(targetDimension != null && targetDimension != serverLevel) {
                        BlockPos targetPos = GenericRelativeDimensionsTeleporter.findL0NoclipSpawnPoint(targetDimension);
                        GenericRelativeDimensionsTeleporter teleporter = new GenericRelativeDimensionsTeleporter(targetPos);
                        teleporter.placeEntity(targetDimension, entity, 0.0F);
                    }
                });
                // The block turns to sand even when no entity could be moved. UPDATE_ALL notifies
                // neighbours and clients.
                serverLevel.setBlock(blockPos, Blocks.SAND.defaultBlockState(), Block.UPDATE_ALL);
            }
        } else {
            // With no entity inside, the block still reverts to sand on one in three random ticks.
            if(randomSource.nextInt(3) == 0) {
                serverLevel.setBlock(blockPos, Blocks.SAND.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
    }
}

package es.torrivel.relativedimensions.worldgen.dimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

public class PruneBatonTeleporter {
       
     public static BlockPos targetPos=BlockPos.ZERO;
    public static int MAX_TRIES=40;

    /**
     * targetPos is static, so each new instance sets the destination for every instance.
     */
    public PruneBatonTeleporter(final BlockPos pos) {
       targetPos=pos;
    }

    public   void placeEntity(ServerLevel destinationWorld, Entity prunedEntity,
                                    float yaw) {
     
        // Adding 0.5 centres the entity on the block in X and Z. Y stays on the block's bottom
        // face.
        Vec3 newPosition=new Vec3(targetPos.getX() + 0.5,  targetPos.getY(), targetPos.getZ() + 0.5); 
                
        Vec3 velocity =  prunedEntity.getDeltaMovement();

        // Keeps the entity's velocity and pitch; only the yaw is replaced.
        TeleportTransition transition = new TeleportTransition(destinationWorld, newPosition, velocity, yaw, prunedEntity.getXRot(), TeleportTransition.PLAY_PORTAL_SOUND );
        prunedEntity.teleport(transition);
      
    }

}

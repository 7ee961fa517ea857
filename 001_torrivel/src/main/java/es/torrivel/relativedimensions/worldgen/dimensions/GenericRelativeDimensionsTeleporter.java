package es.torrivel.relativedimensions.worldgen.dimensions;

import es.torrivel.mazegen.features.featureshelper.BackroomsMazeAccess;
import es.torrivel.mazegen.logical.util.MazeKey;
import es.torrivel.mazegen.system.MazeGenerator;
import es.torrivel.relativedimensions.worldgen.chunkgenerator.generators.BackroomsChunkGenerator;
import es.torrivel.relativedimensions.worldgen.features.backrooms.BackroomsMazeFeatureConfiguration;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

public class GenericRelativeDimensionsTeleporter {
       
     public static BlockPos targetPos=BlockPos.ZERO;
    public static int MAX_TRIES=40;

    /**
     * targetPos is static, so each new instance sets the destination for every instance.
     */
    public GenericRelativeDimensionsTeleporter(final BlockPos pos) {
       targetPos=pos;
    }

    /**
     * A spot in Level 0 where an entity stands in air on the carpet: a computed floor, in one of
     * the maze cells of the chunk at the origin, both drawn from the world seed, so a world always
     * gives the same spot. The generator's floors and mazes are set up from the world seed here,
     * since a chunk saved before a restart loads without generating; loading the chunk places its
     * maze.
     */
    public static BlockPos findL0NoclipSpawnPoint(ServerLevel level) {
        BackroomsChunkGenerator generator = (BackroomsChunkGenerator) level.getChunkSource().getGenerator();
        generator.setUp(level.getSeed());
        level.getChunk(0, 0);
        BackroomsMazeFeatureConfiguration config = level.getBiome(BlockPos.ZERO).value().getGenerationSettings().features().stream()
                .flatMap(HolderSet::stream)
                .map(feature -> feature.value().feature().value().config())
                .filter(BackroomsMazeFeatureConfiguration.class::isInstance)
                .map(BackroomsMazeFeatureConfiguration.class::cast)
                .findFirst().orElseThrow();

        RandomSource random = RandomSource.create(level.getSeed());
        List<Integer> floors = generator.getComputedFloors();
        int floorY = floors.get(random.nextInt(floors.size()));
        MazeKey key = new MazeKey(config.cellSize(), config.mazeWidth(), config.mazeHeight(), floorY, config.algorithm());
        MazeGenerator maze = generator.getMazeManager().getOrCreate(config.algorithm(), key, 0, 0);
        // Only the cells that lie wholly inside the chunk's 16 blocks.
        int cellsInChunk = 16 / config.cellSize();
        BlockPos center = BackroomsMazeAccess.cellCenter(maze, random.nextInt(cellsInChunk), random.nextInt(cellsInChunk),
                floorY, config.cellSize(), config.cellHeight());
        return new BlockPos(center.getX(), floorY, center.getZ());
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

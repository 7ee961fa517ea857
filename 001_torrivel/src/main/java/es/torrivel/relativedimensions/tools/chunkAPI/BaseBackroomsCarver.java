/*
 * Base cave carver that stacks maze levels at fixed heights in each chunk. carve runs carveLevel
 * once per level height, with cell widths 1 to 2 and corridors 5 blocks tall, and always reports
 * success. Subclasses override carveLevel with the maze layout. They turn blocks into cave air
 * through carveBlock, which also sets the carving mask bit, and shouldCarveBlock reads that same
 * mask together with the configuration's replaceable blocks.
 */
package es.torrivel.relativedimensions.tools.chunkAPI;

import com.mojang.serialization.Codec;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.CarvingMask;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Aquifer;
import net.minecraft.world.level.levelgen.carver.CarvingContext;
import net.minecraft.world.level.levelgen.carver.CaveCarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CaveWorldCarver;

public abstract class BaseBackroomsCarver extends CaveWorldCarver {

    public BaseBackroomsCarver(Codec<CaveCarverConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean carve(CarvingContext context, CaveCarverConfiguration config, ChunkAccess chunk,
                         Function<BlockPos, Holder<Biome>> posToBiome, RandomSource random,
                         Aquifer aquifer, ChunkPos chunkPos, CarvingMask carvingMask) {
        // The four levels sit 112 blocks apart: -63, 49, 161 and 273.
        int[] levelHeights = {-63, 49, 161, 273}; // Heights for respective levels

        for (int y : levelHeights) {
            // The arguments after the height are fixed for every level: minimum width 1, maximum
            // width 2, corridor height 5.
            carveLevel(context, config, chunk, posToBiome, random, aquifer, chunkPos, carvingMask, y, 1, 2, 5);
        }

        return true;
    }

    public void carveLevel(CarvingContext context, CaveCarverConfiguration config, ChunkAccess chunk,
                             Function<BlockPos, Holder<Biome>> posToBiome, RandomSource random,
                             Aquifer aquifer, ChunkPos chunkPos, CarvingMask carvingMask, int levelHeight,
                             int minWidth, int maxWidth, int corridorHeight) {

        double x = chunkPos.getMinBlockX() + random.nextInt(16);
        double z = chunkPos.getMinBlockZ() + random.nextInt(16);

        // Subclasses implement the specific maze carving algorithm
    }


    /**
     * True only when the mask bit at pos is already set and the block there matches one of the
     * configuration's replaceable blocks, found by a linear scan. An empty replaceable set always
     * gives false.
     */
    protected boolean shouldCarveBlock(CaveCarverConfiguration config, ChunkAccess chunk, CarvingMask carvingMask, BlockPos pos) {
        if (!carvingMask.get(pos.getX(), pos.getY(), pos.getZ())) {
            return false;
        } else {
            BlockState blockState = chunk.getBlockState(pos);

            for (Holder<Block> holder : config.replaceable) {
                if (holder.value() == blockState.getBlock()) {
                    return true;
                }
            }

            return false;
        }
    }

    protected void carveBlock(CarvingContext context, CaveCarverConfiguration config, ChunkAccess chunk,
                              Function<BlockPos, Holder<Biome>> posToBiome, CarvingMask carvingMask,
                              RandomSource random, BlockPos.MutableBlockPos pos, Aquifer aquifer) {
        // Writes cave air whatever block was at pos; the configuration, biome lookup, random
        // source and aquifer are not consulted here.
        chunk.setBlockState(pos, Blocks.CAVE_AIR.defaultBlockState(), 1);
        // The mask bit records this block as carved.
        carvingMask.set(pos.getX(), pos.getY(), pos.getZ());
    }
}

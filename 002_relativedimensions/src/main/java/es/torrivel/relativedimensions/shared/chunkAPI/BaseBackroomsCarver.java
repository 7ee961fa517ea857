/*
 * Carves Backrooms levels through the cave carver hook. m_213788_ calls carveLevel once per fixed
 * height, with the same width and corridor arguments each time, and returns true. carveLevel picks
 * a random column inside the chunk. shouldCarveBlock accepts a position only if carvingMask allows
 * it and the block there matches a holder in config.f_224830_. carveBlock writes a block state at
 * the position and then updates carvingMask for it.
 */
package es.torrivel.relativedimensions.shared.chunkAPI;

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

/**
 * Base class for Backrooms carvers.
 */
public abstract class BaseBackroomsCarver extends CaveWorldCarver {
    public BaseBackroomsCarver(Codec<CaveCarverConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_213788_(CarvingContext context, CaveCarverConfiguration config,
                             ChunkAccess chunk, Function<BlockPos, Holder<Biome>> posToBiome,
                             RandomSource random, Aquifer aquifer, ChunkPos chunkPos,
                             CarvingMask carvingMask) {
        // For each level, attempt to carve rooms and corridors
        // Define level heights. Adjust as needed.
        int[] levelHeights = {-63, 49, 161, 273};

        // Levels run bottom to top, 112 blocks apart (49 - (-63) = 112, 161 - 49 = 112). Each call
        // gets min width 1, max width 2 and corridor height 5.
        for (int levelHeight : levelHeights) {
            // Example parameters for carving a single level
            carveLevel(context, config, chunk, posToBiome, random, aquifer, chunkPos, carvingMask, levelHeight, 1, 2, 5);
        }

        // The result is true whatever carveLevel did.
        return true;
    }

    public void carveLevel(CarvingContext context, CaveCarverConfiguration config,
                           ChunkAccess chunk, Function<BlockPos, Holder<Biome>> posToBiome,
                           RandomSource random, Aquifer aquifer, ChunkPos chunkPos,
                           CarvingMask carvingMask, int levelHeight, int minWidth,
                           int maxWidth, int corridorHeight) {

        // Random starting position within the chunk
        double x = chunkPos.m_45604_() + random.m_188503_(16);
        double z = chunkPos.m_45605_() + random.m_188503_(16);
    }

    protected boolean shouldCarveBlock(CaveCarverConfiguration config, ChunkAccess chunk,
                                       CarvingMask carvingMask, BlockPos pos) {
        // A position the mask rejects returns false before the chunk's block is read.
        if (!carvingMask.m_187594_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())) {
            return false;
        }

        BlockState blockState = chunk.m_8055_(pos);
        // Each holder's m_203334_ result is compared with blockState.m_60734_ by reference. The
        // first match returns true, and an empty list returns false.
        for (Holder<Block> holder : config.f_224830_) {
            if (holder.m_203334_() == blockState.m_60734_()) {
                return true;
            }
        }
        return false;
    }

    protected void carveBlock(CarvingContext context, CaveCarverConfiguration config,
                              ChunkAccess chunk, Function<BlockPos, Holder<Biome>> posToBiome,
                              CarvingMask carvingMask, RandomSource random,
                              BlockPos.MutableBlockPos pos, Aquifer aquifer) {
        // Replace with air or desired block
        chunk.m_6978_(pos, Blocks.f_50627_.m_49966_(), false);
        // The mask is updated only after the block is written, using the position's three
        // coordinates.
        carvingMask.m_187585_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }
}

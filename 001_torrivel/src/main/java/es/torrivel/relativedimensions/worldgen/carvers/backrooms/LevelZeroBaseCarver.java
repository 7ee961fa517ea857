/*
 * World carver for level 0 of the Backrooms, typed on BackroomsCarverConfiguration. Every chunk
 * counts as a start chunk, but carve changes no block and returns false, so the carving pass
 * leaves each chunk as it was.
 */
package es.torrivel.relativedimensions.worldgen.carvers.backrooms;

import com.mojang.serialization.Codec;

import es.torrivel.mazegen.system.MazeManager;
import es.torrivel.relativedimensions.worldgen.carver.backrooms.BackroomsCarverConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.CarvingMask;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Aquifer;
import net.minecraft.world.level.levelgen.carver.CarvingContext;
import net.minecraft.world.level.levelgen.carver.WorldCarver;

public class LevelZeroBaseCarver extends WorldCarver<BackroomsCarverConfiguration> {
    /**
     * Static, so one list and one MazeManager are shared by every instance of this carver,
     * whichever chunk it is handling.
     */
    private static final List<Integer> computedFloors = new ArrayList<>();
    private static MazeManager MAZE_MANAGER;

    public LevelZeroBaseCarver(Codec<BackroomsCarverConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean isStartChunk(BackroomsCarverConfiguration config, RandomSource random) {
        return true;
    }

    @Override
    public boolean carve(CarvingContext context, BackroomsCarverConfiguration config, ChunkAccess chunk, Function<BlockPos, Holder<Biome>> biomeGetter, RandomSource random, Aquifer aquifer, ChunkPos chunkPos, CarvingMask carvingMask) {
        return false;
    }

}

package es.torrivel.relativedimensions.worldgen.chunkgenerator.generators;

import com.google.common.base.Suppliers;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.mazegen.system.MazeManager;
import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.worldgen.biomes.BackroomsBiomeSource;
import es.torrivel.relativedimensions.worldgen.noise.noiserouter.CustomNoiseRouterGenSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Aquifer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

import org.jetbrains.annotations.NotNull;

import static es.torrivel.relativedimensions.worldgen.chunkgenerator.noisesettings.NoiseSettingsBackroomLevel0.LEVEL0_BASE_CELL_HEIGHT;
import static es.torrivel.relativedimensions.worldgen.chunkgenerator.noisesettings.NoiseSettingsBackroomLevel0.LEVEL0_FLOOR_NUMBER;
import static es.torrivel.relativedimensions.worldgen.chunkgenerator.noisesettings.NoiseSettingsBackroomLevel0.MIN_FLOOR_SPACING;

/**
 * Generator for Backrooms Level 0. It keeps the noise generator's plumbing, but the noise stage
 * places nothing and every base column is solid wall block.
 */
public class BackroomsChunkGenerator extends NoiseBasedChunkGenerator {

    //COMPUTED Floor height requirement system
    private Supplier<List<Integer>> computedFloors = null;
    //End
    //Added datapack settings handling for worldgen
    private final Holder<CustomNoiseRouterGenSettings> customSettings;
    /**
     * Kept so the codec can write it back out, and so the floor layout can read minY and height
     * from it.
     */
    private final Holder<NoiseGeneratorSettings> baseSettings;
    /**
     * Memoized, so the picker is built on the first get and then reused. It reports lava at level
     * -54 for every position.
     */
    private final Supplier<Aquifer.FluidPicker> globalFluidPicker;

    /**
     * Stays null until the first setUp call.
     */
    private MazeManager MAZE_MANAGER; // I dont know if this should be hold by the chunkgenerator or not? but hopefully this works.

    public BackroomsChunkGenerator(final BiomeSource biomeSource, final Holder<CustomNoiseRouterGenSettings> settings, Holder<NoiseGeneratorSettings> baseSettings) {
        super(biomeSource, baseSettings);
        this.baseSettings = baseSettings;

        this.customSettings = settings;

        this.globalFluidPicker = Suppliers.memoize(BackroomsChunkGenerator::noAquifer);
    }

    /**
     * Returns null until setUp has run.
     */
    public MazeManager getMazeManager() {
        return MAZE_MANAGER;
    }

    /**
     * Returns floor Y values in ascending order, always including 0. Every value is at least
     * minSpacing away from every other. The list can be shorter than numFloors if 10000 draws are
     * not enough to fit them. The same seed always gives the same list.
     */
    private List<Integer> computeFloorHeightRequirements(int numFloors, int minSpacing, int minY, int maxY, long seed) {
        List<Integer> requirements = new ArrayList<>();
        // Swapped arguments still give a valid range, and the nextInt bound stays positive.
        int minBound = Math.min(minY, maxY);
        int maxBound = Math.max(minY, maxY);

        // Always add base floor
        requirements.add(0);

        // If range too small to place additional floors, return only base
        if (maxBound - minBound < minSpacing) return requirements;

        RandomSource random = RandomSource.create(seed);
        int attempts = 0;

        // The attempts cap stops the loop when the spacing cannot fit numFloors values in the
        // range.
        while (requirements.size() < numFloors && attempts++ < 10000) {
            // nextInt excludes its bound, so the +1 makes maxBound reachable. With the lowest floor
            // -399 (minY + 1, for the carpet below it) and the top floor 395 passed in, candidates
            // fall in [-399, 395].
            int candidate = random.nextInt(maxBound - minBound + 1) + minBound;

            boolean valid = true;
            for (Integer y : requirements) {
                // The base floor 0 is checked like any other, so no floor lands within minSpacing
                // of it.
                if (Math.abs(y - candidate) < minSpacing) {
                    valid = false;
                    break;
                }
            }

            if (valid) requirements.add(candidate);
        }

        // Negative candidates sort before 0, so the base floor is not necessarily first.
        requirements.sort(Integer::compare);
        return requirements;
    }

    /**
     * Only valid after setUp has run once; before that computedFloors is null.
     */
    public List<Integer> getComputedFloors() {
        return computedFloors.get();
    }

    private static Aquifer.FluidPicker noAquifer() {
        Aquifer.FluidStatus lavaFluidStatus = new Aquifer.FluidStatus(-54, Blocks.LAVA.defaultBlockState());
        return (x, y, z) -> lavaFluidStatus;
    }

    //Noise data pass to chunk
    @Override
    public int getBaseHeight(int x, int z, Heightmap.Types types, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        // Every column and heightmap type reports height 0.
        return 0;
    }

    @Override
    public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        // The column starts at minY and has maxY - minY + 1 entries (maxY is the top block), all
        // of them the Level 0 wall block.
        int minY = levelHeightAccessor.getMinY();
        int maxY = levelHeightAccessor.getMaxY();
        int height = maxY - minY + 1;

        BlockState[] states = new BlockState[height];
        BlockState defaultBlock = ModBlockDefinitions.LEVEL0_BASE_WALL.get().defaultBlockState();
        Arrays.fill(states, defaultBlock);

        return new NoiseColumn(minY, states);
        }

    @Override
    //Called on ChunkStatus.NOISE
    public CompletableFuture<ChunkAccess> fillFromNoise(Blender blender, RandomState randomState, StructureManager structureManager, ChunkAccess chunkAccess) {
        // Hands the chunk back unchanged in an already completed future, so the noise stage places
        // no blocks.
        return CompletableFuture.completedFuture(chunkAccess);
    }

    /**
     * With getMinY at -2048 this is 2048 + 4096 = 6144.
     */
    @Override
    public int getGenDepth() {
        //Backrooms Generator Depth
        return -this.getMinY() + 4096;
    }

    @Override
    public int getSeaLevel() {
        // TODO Customize this.
        return -2048;
    }

    @Override
    public int getMinY() {
        // TODO Customize this.
        return -2048;
    }

    @Override
    public void addDebugScreenInfo(List<String> list, RandomState randomState, BlockPos blockPos) {
        // These lines come before the lines super adds.
        list.add("Backrooms Dimension: Level 0");
        list.add("Current Position: " + blockPos.toString());
        super.addDebugScreenInfo(list, randomState, blockPos);
    }

    // Lazily sets up the floor heights once, using the generation seed
    @Override
    public void applyCarvers(WorldGenRegion region, long seed, RandomState random, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk) {
        // super is never called, so no carvers run in this dimension.
        setUp(region.getSeed());
    }

    /**
     * Sets up the floor heights and the maze manager once per generator instance, from the world
     * seed alone, so they come out the same whether or not a chunk is generated after a restart.
     */
    public void setUp(long worldSeed) {
        if (computedFloors != null) return;

        // The list is built on the first getComputedFloors call.
        computedFloors = Suppliers.memoize(() -> computeFloorHeightRequirements(
            LEVEL0_FLOOR_NUMBER,
            MIN_FLOOR_SPACING,
            // The carpet lies one block below the floor, so the lowest floor is minY + 1.
            this.baseSettings.value().noiseSettings().minY() + 1,
            // The top block is minY + height - 1; a cell and its ceiling must fit above the floor.
            this.baseSettings.value().noiseSettings().minY() + this.baseSettings.value().noiseSettings().height() - 1 - LEVEL0_BASE_CELL_HEIGHT,
            worldSeed
        ));
        // Shared by every chunk.
        MAZE_MANAGER = new MazeManager(worldSeed);
    }

    @Override
    public void applyBiomeDecoration(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
        setUp(level.getSeed());
        super.applyBiomeDecoration(level, chunk, structureManager);
    }

    @Override
    public @NotNull BackroomsBiomeSource getBiomeSource() {
        // Throws ClassCastException if the generator was built with any other BiomeSource.
        return (BackroomsBiomeSource)super.biomeSource;
    }

    //Codec for the backrooms ChunkGen
    @Override
    protected @NotNull MapCodec<? extends BackroomsChunkGenerator> codec() {
        return CODEC;
    }

    /**
     * The field names are the keys in serialized data, so renaming one stops existing data from
     * decoding. The biome source must be a BackroomsBiomeSource.
     */
    public static final MapCodec<BackroomsChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance -> {
        return instance.group(
            BackroomsBiomeSource.CODEC.fieldOf("biome_source").forGetter(i -> (BackroomsBiomeSource) i.biomeSource),
            CustomNoiseRouterGenSettings.CODEC.fieldOf("settings").forGetter(i -> i.customSettings),
            NoiseGeneratorSettings.CODEC.fieldOf("baseSettings").forGetter(i -> i.baseSettings)
        ).apply(instance, instance.stable(BackroomsChunkGenerator::new));
    });
}

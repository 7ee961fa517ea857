/*
 * Chunk generator for a solid stone world that only carvers hollow out. fillFromNoise writes a
 * bedrock floor with stone above it. applyCarvers then runs the carvers of the biomes in the
 * surrounding 17 by 17 chunks against that stone, and the surface and mob steps do nothing. Height
 * queries get a fixed height of 49 and an all-stone column. The aquifer handed to carvers comes
 * from a noise chunk built with the base noise settings and one shared fluid picker, and the codec
 * round-trips the biome source and both settings holders.
 */
package es.torrivel.relativedimensions.worldgen.chunkgenerator.generators;

import com.google.common.base.Suppliers;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.relativedimensions.worldgen.noise.noiserouter.CustomNoiseRouterGenSettings;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.SharedConstants;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.CarvingMask;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.levelgen.Aquifer;
import net.minecraft.world.level.levelgen.Beardifier;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseChunk;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.RandomSupport;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.carver.CarvingContext;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;

import org.jetbrains.annotations.NotNull;

public class BackroomsChunkGenerator0 extends NoiseBasedChunkGenerator {

    private final Holder<CustomNoiseRouterGenSettings> customSettings;
    /**
     * Also supplies the surface rule for the carving context and the noise settings for
     * createNoiseChunk.
     */
    private final Holder<NoiseGeneratorSettings> baseSettings;

    private final Supplier<Aquifer.FluidPicker> globalFluidPicker;

    public BackroomsChunkGenerator0(BiomeSource biomeSource, Holder<CustomNoiseRouterGenSettings> settings, Holder<NoiseGeneratorSettings> baseSettings) {
        super(biomeSource, baseSettings);

        this.baseSettings = baseSettings;
        this.customSettings = settings;

        // Memoized, so the picker is built on the first get and that one instance goes to every
        // noise chunk.
        this.globalFluidPicker = Suppliers.memoize(() -> noAquifer());

    }

    /**
     * The returned picker ignores its coordinates and answers every query with one status: lava
     * with fluid level -54.
     */
    private static Aquifer.FluidPicker noAquifer() {
        Aquifer.FluidStatus lavaFluidStatus = new Aquifer.FluidStatus(-54, Blocks.LAVA.defaultBlockState());
        return (x, y, z) -> lavaFluidStatus;
    }

    /**
     * 49 for every column and heightmap type, the same height as the carvers' second maze level.
     */
    @Override
    public int getBaseHeight(int x, int z, Heightmap.Types types, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        // Always return a fixed height for consistency in terrain generation
        return 49;  // Fixed height for the "Level 0" datum
    }

    @Override
    public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        // Generate a predictable terrain baseline
        int minY = levelHeightAccessor.getMinY();
        int maxY = levelHeightAccessor.getMaxY();
        // The column is stone throughout with no bedrock row, unlike fillFromNoise. maxY is the
        // top block, so the column holds maxY - minY + 1 blocks.
        int height = maxY - minY + 1;

        // For example, minY -64 and maxY 319 give 384 entries, all stone.
        BlockState[] states = new BlockState[height];
        BlockState defaultBlock = Blocks.STONE.defaultBlockState();
        Arrays.fill(states, defaultBlock);

        return new NoiseColumn(minY, states);
    }

    @Override
    public CompletableFuture<ChunkAccess> fillFromNoise(Blender blender, RandomState randomState, StructureManager structureManager, ChunkAccess chunkAccess) {
        // Manually fill the chunk with a predictable structure
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // getGenDepth() is 448 here, so y runs from -64 up to 447.
                for (int y = getMinY(); y < getGenDepth(); y++) {
                    BlockState blockState;
                    // Only the lowest row, y -64, becomes bedrock.
                    if (y == getMinY()) {
                        blockState = Blocks.BEDROCK.defaultBlockState(); // Bedrock at min level
                    } else {
                        blockState = Blocks.STONE.defaultBlockState(); // Stone for the rest
                    }
                    chunkAccess.setBlockState(new BlockPos(x, y, z), blockState, 1);
                }
            }
        }
        // All writes finish before this return, so the future is already complete.
        return CompletableFuture.completedFuture(chunkAccess);
    }

    @Override
    public void applyCarvers(WorldGenRegion worldGenRegion, long baseSeed, RandomState randomState, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunkAccess) {
        if (!SharedConstants.DEBUG_DISABLE_CARVERS) {
            // Carvers see biomes taken straight from this generator's biome source noise.
            BiomeManager biomemanager = biomeManager.withDifferentSource(
                    (x, y, z) -> this.biomeSource.getNoiseBiome(x, y, z, randomState.sampler())
            );
            // setLargeFeatureSeed reseeds this random before each carver, so carving depends only
            // on baseSeed, the carver's index and the start chunk.
            WorldgenRandom worldgenrandom = new WorldgenRandom(new LegacyRandomSource(RandomSupport.generateUniqueSeed()));
            ChunkPos chunkpos = chunkAccess.getPos();
            NoiseChunk noisechunk = chunkAccess.getOrCreateNoiseChunk(
                    chunk -> this.createNoiseChunk(chunk, structureManager, Blender.of(worldGenRegion), randomState)
            );
            Aquifer aquifer = noisechunk.aquifer();
            CarvingContext carvingcontext = new CarvingContext(
                    this,
                    worldGenRegion.registryAccess(),
                    chunkAccess.getHeightAccessorForGeneration(),
                    noisechunk,
                    randomState,
                    this.baseSettings.value().surfaceRule()
            );
            // The cast requires a ProtoChunk, else a ClassCastException. Carvers from every start
            // chunk share this one mask.
            CarvingMask carvingmask = ((ProtoChunk)chunkAccess).getOrCreateCarvingMask();

            // j and k run from -8 to 8, so 17 by 17 = 289 start chunks, this one included, are
            // checked for carvers that may reach into this chunk.
            for (int j = -8; j <= 8; j++) {
                for (int k = -8; k <= 8; k++) {
                    ChunkPos chunkpos1 = new ChunkPos(chunkpos.x + j, chunkpos.z + k);
                    ChunkAccess chunkaccess = worldGenRegion.getChunk(chunkpos1.x, chunkpos1.z);
                    // The biome is sampled at the start chunk's minimum x and z corner at quart y
                    // 0. carverBiome keeps the resulting settings on that chunk for later calls.
                    BiomeGenerationSettings biomegenerationsettings = chunkaccess.carverBiome(
                            () -> this.getBiomeGenerationSettings(
                                    this.biomeSource
                                            .getNoiseBiome(
                                                    QuartPos.fromBlock(chunkpos1.getMinBlockX()), 0, QuartPos.fromBlock(chunkpos1.getMinBlockZ()), randomState.sampler()
                                            )
                            )
                    );
                    Iterable<Holder<ConfiguredWorldCarver<?>>> iterable = biomegenerationsettings.getCarvers();
                    // l counts the carvers in the list so each gets its own seed; the third carver
                    // uses baseSeed + 2.
                    int l = 0;

                    for (Holder<ConfiguredWorldCarver<?>> holder : iterable) {
                        ConfiguredWorldCarver<?> configuredworldcarver = holder.value();
                        worldgenrandom.setLargeFeatureSeed(baseSeed + (long)l, chunkpos1.x, chunkpos1.z);
                        // isStartChunk draws from the seeded random. Only a start chunk carves; it
                        // is given the start chunk's position, but it writes into chunkAccess.
                        if (configuredworldcarver.isStartChunk(worldgenrandom)) {
                            configuredworldcarver.carve(
                                    carvingcontext, chunkAccess, biomemanager::getBiome, worldgenrandom, aquifer, chunkpos1, carvingmask
                            );
                        }

                        l++;
                    }
                }
            }
        }
    }

    /**
     * Empty, so no surface rule changes the stone or the carved air.
     */
    @Override
    public void buildSurface(WorldGenRegion worldGenRegion, StructureManager structureManager, RandomState randomState, ChunkAccess chunkAccess) {

    }

    /**
     * Empty, so no mobs are placed during generation.
     */
    @Override
    public void spawnOriginalMobs(WorldGenRegion worldGenRegion) {

    }

    @Override
    public @NotNull CompletableFuture<ChunkAccess> createBiomes(RandomState randomState, Blender terrainBlender, StructureManager structureManager, ChunkAccess chunkAccess) {
        return super.createBiomes(randomState, terrainBlender, structureManager, chunkAccess);
    }

    @Override
    public int getGenDepth() {
        // With a minimum y of -64 this gives 64 + 384 = 448, which fillFromNoise uses as its
        // exclusive top y.
        return -this.getMinY() + 384;
    }

    @Override
    public int getSeaLevel() {
        // Sea level equals the minimum y, -64.
        return -64;
    }

    @Override
    public int getMinY() {
        return -64;
    }

    @Override
    public void addDebugScreenInfo(List<String> list, RandomState randomState, BlockPos blockPos) {
        list.add("Backrooms Dimension: Level 0");
        list.add("Current Position: " + blockPos.toString());
    }
    /**
     * Combines the base noise settings, the structure beardifier and the memoized lava picker;
     * applyCarvers takes only the aquifer from the result.
     */
    private NoiseChunk createNoiseChunk(ChunkAccess chunkAccess, StructureManager structureManager, Blender blender, RandomState randomState) {
        return NoiseChunk.forChunk(
                chunkAccess,
                randomState,
                Beardifier.forStructuresInChunk(structureManager, chunkAccess.getPos()),
                this.baseSettings.value(),
                this.globalFluidPicker.get(),
                blender
        );
    }

    @Override
    protected @NotNull MapCodec<? extends BackroomsChunkGenerator0> codec() {return CODEC;}

    /**
     * The fields biome_source, settings and baseSettings map in order onto the constructor's three
     * parameters.
     */
    public static final MapCodec<BackroomsChunkGenerator0> CODEC = RecordCodecBuilder.mapCodec(
            builder -> builder.group(
                            BiomeSource.CODEC.fieldOf("biome_source").forGetter(i -> i.biomeSource),
                            CustomNoiseRouterGenSettings.CODEC.fieldOf("settings").forGetter(i -> i.customSettings),
                            NoiseGeneratorSettings.CODEC.fieldOf("baseSettings").forGetter(i -> i.baseSettings)
                    )
                    .apply(builder, builder.stable(BackroomsChunkGenerator0::new))
    );
}

/*
 * Generates a fixed, layered world instead of noise terrain. The fill step packs every column of a
 * chunk with one block state over a base layer of another. Structure height queries get the
 * constant 49, and noise columns are a single repeated state. Carving runs the biome carvers of
 * the surrounding 3x3 chunks into the current chunk. The codec restores the generator from its
 * biome source and settings holder, which the carving path and the NoiseChunk factory read. Every
 * NoiseChunk built here shares one memoized fluid picker.
 */
package es.torrivel.relativedimensions.worldgen.chunkgenerator.chunkgenerator;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Supplier;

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
import net.minecraft.world.level.levelgen.GenerationStep;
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

public class BackroomsChunkGenerator0 extends NoiseBasedChunkGenerator {
    /**
     * Encodes two fields, biome_source and settings, read from the private copies below. Decoding
     * calls the two-argument constructor, so these two values are all that a save and reload keep.
     */
    public static final Codec<BackroomsChunkGenerator0> CODEC = RecordCodecBuilder.create(instance -> {
        return instance.group(BiomeSource.f_47888_.fieldOf("biome_source").forGetter(generator -> {
            return generator.biomeSource;
        }), NoiseGeneratorSettings.f_64431_.fieldOf("settings").forGetter(generator -> generator.settings)).apply(instance, instance.stable((BiFunction<BiomeSource, Holder<NoiseGeneratorSettings>, BackroomsChunkGenerator0>) BackroomsChunkGenerator0::new));
    });


    private final BiomeSource biomeSource;
    private final Holder<NoiseGeneratorSettings> settings;
    /**
     * Memoized in the constructor, so noAquifer runs at most once per generator and every
     * NoiseChunk from m_224256_ shares the same picker.
     */
    private final Supplier<Aquifer.FluidPicker> globalFluidPicker;



    public BackroomsChunkGenerator0(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(biomeSource, settings);
        this.biomeSource = biomeSource;
        this.settings = settings;
        this.globalFluidPicker = Suppliers.memoize(() -> {return noAquifer();});
    }

    /**
     * The returned picker ignores its coordinates and always yields the same FluidStatus: level
     * -54 with the default state of Blocks.f_49991_.
     */
    private static Aquifer.FluidPicker noAquifer() {
        final Aquifer.FluidStatus FLUID_STATUS = new Aquifer.FluidStatus(-54, Blocks.f_49991_.m_49966_());
        return (x, y, z) -> {
            return FLUID_STATUS;
        };
    }

    /**
     * Pointing serialization at CODEC makes this generator round-trip through its own two-field
     * format.
     */
    @Override
    protected Codec<? extends NoiseBasedChunkGenerator> m_6909_() {
        return CODEC;
    }

    // Used for structure placement heightmaps
    @Override
    public int m_214096_(int pX, int pZ, Heightmap.Types pHeightmapTypes, LevelHeightAccessor pLevelHeightAccessor, RandomState pRandomState) {
        // Constant for every column and heightmap type; it does not depend on the blocks the fill
        // step places.
        return 49;
    }

    // Used for jigsaw structure placement height
    @Override
    public NoiseColumn m_214184_(int pX, int pZ, LevelHeightAccessor pHeight, RandomState pRandom) {
        // One state per y across the accessor's whole height. With minY -64 and maxY 320 the array
        // holds 384 copies of the same state, so every x, z reports an identical column.
        int minY = pHeight.m_141937_();
        int maxY = pHeight.m_151558_();
        int height = maxY - minY;
        BlockState[] blockstate = new BlockState[height];
        BlockState BLOCK = Blocks.f_50069_.m_49966_();
        Arrays.fill(blockstate, BLOCK);
        return new NoiseColumn(minY, blockstate);
    }

    /**
     * Fills the chunk synchronously. For each of the 16x16 local columns, y runs from m_142062_
     * (-64) up to m_6331_ (448) exclusive, which is 512 layers. Only the lowest layer gets
     * Blocks.f_50752_; all the rest get Blocks.f_50069_. The returned future is already complete,
     * so nothing is scheduled on pExecutor.
     */
    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor pExecutor, Blender pBlender, RandomState pRandomState, StructureManager pStructureManager, ChunkAccess pChunk) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = this.m_142062_(); y < this.m_6331_(); y++) {
                    if(y == this.m_142062_()) {
                        pChunk.m_6978_(new BlockPos(x, y, z), Blocks.f_50752_.m_49966_(), false);
                    } else {
                        pChunk.m_6978_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), false);
                    }
                }
            }
        }

        return CompletableFuture.completedFuture(pChunk);
    }

    /**
     * Each of the 3x3 chunks around pChunk, pChunk included, contributes its biome's carvers for
     * pStep. Every carver that starts is cut into pChunk using pChunk's mask and aquifer, so
     * tunnels starting in a neighbour can reach into this chunk.
     */
    @Override
    public void m_213679_(WorldGenRegion pLevel, long pSeed, RandomState pRandom, BiomeManager pBiomeManager, StructureManager pStructureManager, ChunkAccess pChunk, GenerationStep.Carving pStep) {
        // Biome lookups during carving are routed to biomeSource with the random state's sampler.
        BiomeManager biomemanager = pBiomeManager.m_186687_((x, y, z) -> {
            return this.biomeSource.m_203407_(x, y, z, pRandom.m_224579_());
        });
        // When pChunk needs a noise chunk, the lambda builds it through m_224256_. Its aquifer is
        // the one handed to every carver below.
        NoiseChunk noisechunk = pChunk.m_223012_((chunk) -> {
            return this.m_224256_(chunk, pStructureManager, Blender.m_190202_(pLevel), pRandom);
        });
        CarvingContext carvingcontext = new CarvingContext(this,  pLevel.m_9598_(), pChunk.m_183618_(), noisechunk, pRandom, this.settings.m_203334_().f_188871_());
        // The cast requires pChunk to be a ProtoChunk; anything else throws ClassCastException
        // before any carving.
        CarvingMask carvingmask = ((ProtoChunk)pChunk).m_183613_(pStep);
        Aquifer aquifer = noisechunk.m_188817_();
        ChunkPos chunkpos = pChunk.m_7697_();

        // The starting seed does not shape results, because the random is reseeded before every
        // carver below.
        WorldgenRandom worldgenRandom = new WorldgenRandom(new LegacyRandomSource(RandomSupport.m_224599_()));

        Map<ChunkPos, CarvingMask> carvingMasks = new HashMap<>();

        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                ChunkPos currentChunkPos = new ChunkPos(chunkpos.f_45578_ + dx, chunkpos.f_45579_ + dz);
                ChunkAccess currentChunk = pLevel.m_6325_(currentChunkPos.f_45578_, currentChunkPos.f_45579_); // Obtain the chunk from the world generation region or world
                carvingMasks.put(currentChunkPos, ((ProtoChunk) currentChunk).m_183613_(pStep));
            }
        }
        // The outer two loops choose the source chunk whose carvers run; the target is always
        // pChunk.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                ChunkPos currentChunkPos = new ChunkPos(chunkpos.f_45578_ + dx, chunkpos.f_45579_ + dz);
                ChunkAccess currentChunk = pLevel.m_6325_(currentChunkPos.f_45578_, currentChunkPos.f_45579_); // Obtain the chunk from the world generation region or world

                // The neighbour's carver list comes from the biome at quart y 0, at the
                // neighbour's position converted through QuartPos.
                BiomeGenerationSettings biomeGenerationSettings = currentChunk.m_223014_(() -> this.m_223131_(this.biomeSource.m_203407_(QuartPos.m_175400_(currentChunkPos.m_45604_()), 0, QuartPos.m_175400_(currentChunkPos.m_45605_()), pRandom.m_224579_())));
                Iterable<Holder<ConfiguredWorldCarver<?>>> iterable = biomeGenerationSettings.m_204187_(pStep);

                // The index restarts at 0 for each neighbour. For example, the third carver listed
                // for chunk (2, -1) is seeded with pSeed + 2 and coordinates 2, -1.
                int carverIndex = 0;
                for(Holder<ConfiguredWorldCarver<?>> holder : iterable) {
                    ConfiguredWorldCarver<?> configuredworldcarver = holder.m_203334_();
                    worldgenRandom.m_190068_(pSeed + (long)carverIndex, currentChunkPos.f_45578_, currentChunkPos.f_45579_);
                    // The start check uses the freshly seeded random, so whether a carver fires
                    // depends only on the seed, its index and the source chunk.
                    if (configuredworldcarver.m_224896_(worldgenRandom)) {
                        configuredworldcarver.m_224898_(carvingcontext, pChunk, biomemanager::m_204214_, worldgenRandom, aquifer, currentChunkPos, carvingmask);
                    }
                    // The index advances even when a carver does not start, so each seed stays
                    // tied to the carver's position in the list.
                    ++carverIndex;
                }
            }
        }

        // Put back the original `carvingmask` associated with the main chunk
        carvingMasks.put(chunkpos, carvingmask);
    }

    /**
     * The empty body means the inherited behaviour for this stage does not run for this generator.
     */
    @Override
    public void m_214194_(WorldGenRegion pLevel, StructureManager pStructureManager, RandomState pRandom, ChunkAccess pChunk) {

    }

    /**
     * The empty body likewise replaces the inherited behaviour with nothing.
     */
    @Override
    public void m_6929_(WorldGenRegion pLevel) {

    }

    @Override
    public CompletableFuture<ChunkAccess> m_213908_(Executor pExecutor, RandomState pRandomState, Blender pBlender, StructureManager pStructureManager, ChunkAccess pChunk) {
        return super.m_213908_(pExecutor, pRandomState, pBlender, pStructureManager, pChunk);
    }

    /**
     * Upper bound of the fill loop, exclusive: -(-64) + 384 = 448.
     */
    @Override
    public int m_6331_() {
        return -this.m_142062_() + 384;
    }

    /**
     * Fixed at -64; the settings holder is not consulted.
     */
    @Override
    public int m_6337_() {
        return -64;
    }

    /**
     * This is the first y of the fill loop and the only layer given Blocks.f_50752_. It also
     * offsets m_6331_.
     */
    @Override
    public int m_142062_() {
        return -64;
    }

    /**
     * Adds two lines: a fixed level label and pPos in BlockPos toString form.
     */
    @Override
    public void m_213600_(List<String> pInfo, RandomState pRandom, BlockPos pPos) {
        pInfo.add("Backrooms Dimension: Level 0");
        pInfo.add("Current Position: " + pPos.toString());
    }

    /**
     * Combines the chunk's structure beardifier, the current settings value, the shared fluid
     * picker and the blender. Carving is the only caller here.
     */
    private NoiseChunk m_224256_(ChunkAccess chunk, StructureManager structureManager, Blender blender, RandomState randomState) {
        return NoiseChunk.m_224352_(chunk, randomState, Beardifier.m_223937_(structureManager, chunk.m_7697_()), this.settings.m_203334_(), this.globalFluidPicker.get(), blender);
    }
}

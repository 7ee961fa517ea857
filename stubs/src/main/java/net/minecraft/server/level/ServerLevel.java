// Stand-in for Minecraft's ServerLevel: a level on the server, with its generator, game rules and recipes.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final Map<ChunkPos, ChunkAccess> chunks = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator, int minY, int height) {
        super(dimension, false, minY, height);
        this.server = server;
        this.chunkSource = new ServerChunkCache(generator);
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public RegistryAccess registryAccess() {
        return server.registryAccess();
    }

    @Override
    public long getSeed() {
        return server.getWorldSeed();
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    /** The random tick the chunk tick gives one block: only a randomly ticking state takes it. */
    public void randomTick(BlockPos pos) {
        BlockState state = getBlockState(pos);
        if (state.isRandomlyTicking()) {
            state.randomTick(this, pos, random);
        }
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    /**
     * The chunk, generated on its first request through its generator's steps: noise, carvers, then
     * decoration. The plain levels (no generator) generate nothing.
     */
    public ChunkAccess getChunk(int x, int z) {
        ChunkPos pos = new ChunkPos(x, z);
        ChunkAccess chunk = chunks.get(pos);
        if (chunk == null) {
            chunk = new ChunkAccess(pos, this);
            chunks.put(pos, chunk);
            ChunkGenerator generator = chunkSource.getGenerator();
            if (generator != null) {
                RandomState randomState = chunkSource.randomState();
                StructureManager structures = new StructureManager();
                generator.fillFromNoise(new Blender(), randomState, structures, chunk).join();
                generator.applyCarvers(new WorldGenRegion(this), getSeed(), randomState, new BiomeManager(), structures, chunk);
                generator.applyBiomeDecoration(new WorldGenRegion(this), chunk, structures);
            }
        }
        return chunk;
    }

    /** A restart: the chunks and blocks the level saved load here as they were, with no generation step. */
    public void loadSavedChunks(ServerLevel saved) {
        saved.chunks.keySet().forEach(pos -> chunks.put(pos, new ChunkAccess(pos, this)));
        getBlocks().putAll(saved.getBlocks());
    }

    /** The biome the generator's biome source gives for the position. */
    public Holder<Biome> getBiome(BlockPos pos) {
        return chunkSource.getGenerator().getBiomeSource().getNoiseBiome(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2,
                chunkSource.randomState().sampler());
    }

    public GameRules getGameRules() {
        return server.getGameRules();
    }

    public RecipeManager recipeAccess() {
        return server.getRecipeManager();
    }

    public List<ServerPlayer> players() {
        return getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    /** Records the particles as sent to the players; returns how many were sent. */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
                                                         double dx, double dy, double dz, double speed) {
        recordParticles(new ParticleRecord(particle, x, y, z, count, dx, dy, dz, speed));
        return count;
    }
}

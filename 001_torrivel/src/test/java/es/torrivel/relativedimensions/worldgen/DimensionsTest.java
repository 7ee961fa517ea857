/*
 * Checks the Level 0 and void dimensions that the mod's bootstraps register in a booted dedicated
 * server. The Level 0 generator is read from the level, and chunks (0,0) and (1,0) are generated
 * once in boot, so the block tests can compare them with the maze cells and check a passage across
 * their border. newWorld builds a second server and level with a generator decoded through the
 * codec, for the seed and restart tests. The small helpers reach into registries and into a
 * biome's per-step feature lists. Further tests cover the biome source, the codecs, the void
 * dimension's type and noise generator, the weirdness override and the teleporter. The aberrant
 * ore, trunk, foliage and tree are placed in the overworld at far-apart coordinates or into plain
 * maps.
 */
package es.torrivel.relativedimensions.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.JsonOps;
import es.torrivel.mazegen.logical.algorithm.DFSRandomnessMazeAlgorithm;
import es.torrivel.mazegen.logical.base.Cell;
import es.torrivel.mazegen.logical.util.MazeKey;
import es.torrivel.mazegen.registry.MazeAlgorithmsDispatcher;
import es.torrivel.mazegen.system.MazeGenerator;
import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.registries.ModRegistries;
import es.torrivel.relativedimensions.tools.DimensionBiomeInjector;
import es.torrivel.relativedimensions.worldgen.biomes.AberrantBiomes;
import es.torrivel.relativedimensions.worldgen.biomes.BackroomsBiomeSource;
import es.torrivel.relativedimensions.worldgen.biomes.LevelZeroBiomes;
import es.torrivel.relativedimensions.worldgen.chunkgenerator.generators.BackroomsChunkGenerator;
import es.torrivel.relativedimensions.worldgen.dimensions.GenericRelativeDimensionsTeleporter;
import es.torrivel.relativedimensions.worldgen.dimensions.ModDimensionsDefinitions;
import es.torrivel.relativedimensions.worldgen.features.ModConfiguredFeatures;
import es.torrivel.relativedimensions.worldgen.features.ModFeaturesDefinitions;
import es.torrivel.relativedimensions.worldgen.features.ModPlacedFeatures;
import es.torrivel.relativedimensions.worldgen.features.backrooms.BackroomsMazeFeatureConfiguration;
import es.torrivel.relativedimensions.worldgen.features.treegen.custom.AberrantTreeGrower;
import es.torrivel.relativedimensions.worldgen.features.treegen.treeplacements.AberrantFoliagePlacer;
import es.torrivel.relativedimensions.worldgen.features.treegen.treeplacements.AberrantTrunkPlacer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import launcher.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.attribute.BedRule;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Level 0 and void dimensions, as the mod's own bootstraps build them into the booted server. */
class DimensionsTest {
    private static MinecraftServer server;
    private static ServerLevel levelZero;
    private static BackroomsChunkGenerator generator;

    @BeforeAll
    static void boot() {
        server = Launcher.boot(Dist.DEDICATED_SERVER).server();
        levelZero = server.getLevel(ModDimensionsDefinitions.BACKROOMS_L0_LEVEL_KEY);
        generator = (BackroomsChunkGenerator) levelZero.getChunkSource().getGenerator();
        // Both chunks are generated, so a passage crossing from x = 15 to x = 16 can be seen.
        levelZero.getChunk(0, 0);
        levelZero.getChunk(1, 0);
    }

    private static <T> Holder<T> holder(ResourceKey<? extends Registry<? extends T>> registry, ResourceKey<T> key) {
        // Throws when the key is not in the server's registry, so a missing registration fails the
        // test at its lookup.
        return server.registryAccess().<T>lookupOrThrow(registry).getOrThrow(key);
    }

    private static Block block(BlockPos pos) {
        return levelZero.getBlockState(pos).getBlock();
    }

    /** The maze configuration of the biome's chunk feature. */
    private static BackroomsMazeFeatureConfiguration mazeConfig(Holder<Biome> biome) {
        // Takes the first placed feature of the RAW_GENERATION step. It yields null if that
        // feature's config is of another type, and fails in get(0) if the step holds nothing.
        return features(biome, GenerationStep.Decoration.RAW_GENERATION).get(0).value().feature().value().config() instanceof
                BackroomsMazeFeatureConfiguration config ? config : null;
    }

    private static List<Holder<PlacedFeature>> features(Holder<Biome> biome, GenerationStep.Decoration step) {
        List<HolderSet<PlacedFeature>> steps = biome.value().getGenerationSettings().features();
        // The feature lists are indexed by step ordinal, and a biome with fewer steps yields an
        // empty list for the later ones instead of throwing.
        return step.ordinal() < steps.size() ? steps.get(step.ordinal()).contents() : List.of();
    }

    private static Set<ResourceKey<ConfiguredFeature<?, ?>>> configured(Holder<Biome> biome, GenerationStep.Decoration step) {
        // The set holds each feature's registry key; a configured feature held directly, without a
        // key, makes orElseThrow fail.
        return features(biome, step).stream().map(f -> f.value().feature().unwrapKey().orElseThrow()).collect(Collectors.toSet());
    }

    @Test
    void levelZeroChunksWriteWallsOpeningsCarpetCeilingAndOneLightPerCell() {
        BackroomsMazeFeatureConfiguration config = mazeConfig(levelZero.getBiome(BlockPos.ZERO));
        int cs = config.cellSize(), h = config.cellHeight(), checked = 0, straddling = 0;
        for (int floorY : generator.getComputedFloors()) {
            // The maze for each floor comes from the generator's own manager, keyed from the
            // config, so the cells compared are the ones the generator used.
            MazeGenerator maze = generator.getMazeManager().getOrCreate(config.algorithm(),
                    new MazeKey(cs, config.mazeWidth(), config.mazeHeight(), floorY, config.algorithm()), 0, 0);
            // Only cells that fit wholly inside x 0 to 31 (the two generated chunks) and z 0 to 15
            // are checked. With cs = 4 that is 8 by 4, or 32 cells per floor.
            for (int cx = 0; cx * cs + cs <= 32; cx++) {
                for (int cz = 0; cz * cs + cs <= 16; cz++) {
                    Cell cell = maze.getMaze().getCell(cx, cz);
                    BlockPos min = new BlockPos(cx * cs, floorY, cz * cs);
                    BlockPos mid = min.offset(cs / 2, 0, cs / 2);
                    for (int y = 0; y < h; y++) {
                        // Every corner column is wall for the full cell height, and every cell
                        // centre column is open.
                        assertSame(ModBlockDefinitions.LEVEL0_BASE_WALL.get(), block(min.above(y)), "corner " + min);
                        assertTrue(levelZero.isEmptyBlock(mid.above(y)));
                    }
                    for (Direction dir : Direction.Plane.HORIZONTAL) {
                        // From the centre, half a cell in each direction lands on the cell's edge,
                        // which is solid exactly when the maze cell has a wall that way.
                        BlockPos side = mid.relative(dir, cs / 2);
                        assertEquals(cell.hasWall(dir), !levelZero.isEmptyBlock(side), dir + " side of " + min);
                    }
                    for (int x = 0; x < cs; x++) {
                        for (int z = 0; z < cs; z++) {
                            // Carpet lies one block below the floor and ceiling at floor plus h,
                            // with a light only at the centre block of each cell.
                            assertSame(ModBlockDefinitions.LEVEL0_CARPET.get(), block(min.offset(x, -1, z)));
                            boolean centre = x == cs / 2 && z == cs / 2;
                            assertSame(centre ? ModBlockDefinitions.LEVEL0_LIGHT.get() : ModBlockDefinitions.LEVEL0_CEILING.get(),
                                    block(min.offset(x, h, z)));
                        }
                    }
                    checked++;
                }
            }
            for (int z = 0; z < 16; z++) {
                // Counts the z values where both x = 15 and x = 16 are open at floor level, each
                // one a passage going on across the chunk border.
                straddling += levelZero.isEmptyBlock(new BlockPos(15, floorY, z)) && levelZero.isEmptyBlock(new BlockPos(16, floorY, z)) ? 1 : 0;
            }
        }
        // A lower bound of 6 cells per floor keeps the test from passing when the loops check
        // nothing.
        assertTrue(checked >= 6 * generator.getComputedFloors().size(), "cells checked: " + checked);
        assertTrue(straddling > 0, "a passage runs on across the chunk border");
    }

    /** Level 0 of a new server; with a saved level, as a restart loads it, its chunks loaded without generating. */
    private static ServerLevel newWorld(long seed, ServerLevel saved) {
        // The new server shares the registry access but has its own seed.
        MinecraftServer newServer = new MinecraftServer(server.registryAccess(), seed);
        LevelStem stem = server.registryAccess().lookupOrThrow(Registries.LEVEL_STEM).getValue(ModDimensionsDefinitions.BACKROOMS_L0_KEY);
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, server.registryAccess());
        // A new generator, as a new world decodes it from its level stem.
        JsonElement json = BackroomsChunkGenerator.CODEC.codec().encodeStart(ops, (BackroomsChunkGenerator) stem.generator()).getOrThrow();
        // Encoding and decoding gives a generator that shares no computed state with the booted
        // one.
        BackroomsChunkGenerator fresh = BackroomsChunkGenerator.CODEC.codec().parse(ops, json).getOrThrow();
        ServerLevel level = new ServerLevel(newServer, ModDimensionsDefinitions.BACKROOMS_L0_LEVEL_KEY, fresh,
                levelZero.getMinY(), levelZero.getHeight());
        if (saved != null) {
            // Saved chunks are loaded before getChunk, so chunk (0,0) comes from the save instead
            // of being generated.
            level.loadSavedChunks(saved);
        }
        level.getChunk(0, 0);
        return level;
    }

    private static Map<BlockPos, BlockState> chunkZero(Level level) {
        // Keeps blocks whose x lies in 0 to 15; z is not filtered.
        return level.getBlocks().entrySet().stream().filter(e -> e.getKey().getX() >= 0 && e.getKey().getX() < 16)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    @Test
    void theSameSeedGivesTheSameBlocksAndAnotherSeedOtherFloors() {
        ServerLevel same = newWorld(server.getWorldSeed(), null);
        // The same seed must give identical blocks in chunk zero's x range.
        assertEquals(chunkZero(levelZero), chunkZero(same));
        ServerLevel other = newWorld(server.getWorldSeed() + 1, null);
        // A seed one higher must change the computed floor list.
        assertNotEquals(generator.getComputedFloors(),
                ((BackroomsChunkGenerator) other.getChunkSource().getGenerator()).getComputedFloors());
    }

    @Test
    void computedFloorsHoldZeroAndFitInsideTheWorldSpacedApart() {
        List<Integer> floors = generator.getComputedFloors();
        assertTrue(floors.contains(0));
        // There are between two and six floors.
        assertTrue(floors.size() > 1 && floors.size() <= 6, floors.toString());
        for (int i = 0; i < floors.size(); i++) {
            int floor = floors.get(i);
            // Floor + 4 must not pass maxY, so each floor has room for its ceiling.
            assertTrue(floor >= levelZero.getMinY() && floor + 4 <= levelZero.getMaxY(), "floor " + floor + " with its ceiling");
            if (i > 0) {
                // Each floor is at least 30 above the one before, which also requires the list to
                // be in rising order.
                assertTrue(floor - floors.get(i - 1) >= 30, floors.toString());
            }
        }
    }

    @Test
    void theLowestFloorKeepsItsCarpetInsideTheWorld() {
        // A range starting at minY put a floor of seed 1100741 at -400, its carpet below the world.
        ServerLevel level = newWorld(1100741, null);
        List<Integer> floors = ((BackroomsChunkGenerator) level.getChunkSource().getGenerator()).getComputedFloors();
        // The lowest floor's carpet at floor - 1 must not fall under minY.
        assertTrue(floors.get(0) - 1 >= level.getMinY(), floors.toString());
    }

    @Test
    void biomeSourceGivesTheNearestOfItsThreeBiomesPerChunk() {
        BackroomsBiomeSource source = generator.getBiomeSource();
        // The three targets differ only in temperature or erosion, and each selects one of the
        // three biomes.
        Climate.TargetPoint inAll = Climate.target(0.1f, 1.1f, 0.45f, 0.05f, 0, 0);
        Climate.TargetPoint lowErosion = Climate.target(0.1f, 1.1f, 0.45f, -0.2f, 0, 0);
        Climate.TargetPoint warm = Climate.target(0.35f, 1.1f, 0.45f, 0.05f, 0, 0);
        assertTrue(source.getNoiseBiome(0, 0, 0, (x, y, z) -> inAll).is(LevelZeroBiomes.BUZZING_CARPET_PLAINS));
        assertTrue(source.getNoiseBiome(0, 0, 0, (x, y, z) -> lowErosion).is(LevelZeroBiomes.COLUMN_FOREST));
        assertTrue(source.getNoiseBiome(0, 0, 0, (x, y, z) -> warm).is(LevelZeroBiomes.NARROW_TWISTED_CORRIDORS));
        // The climate is sampled once per chunk: quart 3 lies in the chunk of quart 0, quart 4 in the next.
        Climate.Sampler byX = (x, y, z) -> x == 0 ? warm : inAll;
        assertTrue(source.getNoiseBiome(3, 0, 2, byX).is(LevelZeroBiomes.NARROW_TWISTED_CORRIDORS));
        assertTrue(source.getNoiseBiome(4, 0, 2, byX).is(LevelZeroBiomes.BUZZING_CARPET_PLAINS));
    }

    @Test
    void eachLevelZeroBiomePlacesTheMazeVariantOfItsName() {
        Map<ResourceKey<Biome>, BackroomsMazeFeatureConfiguration> variants = Map.of(
                LevelZeroBiomes.BUZZING_CARPET_PLAINS, ModConfiguredFeatures.OPEN_L0,
                LevelZeroBiomes.NARROW_TWISTED_CORRIDORS, ModConfiguredFeatures.BASE_L0,
                LevelZeroBiomes.COLUMN_FOREST, ModConfiguredFeatures.CLUMN_FOREST);
        // The source can produce exactly these three biomes and no others.
        assertEquals(variants.keySet(), generator.getBiomeSource().possibleBiomes().stream()
                .map(b -> b.unwrapKey().orElseThrow()).collect(Collectors.toSet()));
        variants.forEach((key, config) -> {
            Holder<Biome> biome = holder(Registries.BIOME, key);
            assertSame(config, mazeConfig(biome), key.toString());
            // The same configuration is also the first feature of the TOP_LAYER_MODIFICATION step.
            assertSame(config, features(biome, GenerationStep.Decoration.TOP_LAYER_MODIFICATION).get(0).value().feature().value().config());
        });
        // MOLDY_HALLS is not among the source's biomes, yet its raw generation step holds exactly
        // the BASE_L0_CHUNK feature.
        assertEquals(Set.of(ModConfiguredFeatures.BASE_L0_CHUNK),
                configured(holder(Registries.BIOME, LevelZeroBiomes.MOLDY_HALLS), GenerationStep.Decoration.RAW_GENERATION));
    }

    @Test
    void mazeAlgorithmCodecDispatchesThroughTheRegistryAndRefusesUnknownTypes() {
        Registry<?> algorithms = BuiltInRegistries.get(ModRegistries.MAZE_ALGORITHMS).orElseThrow();
        assertSame(DFSRandomnessMazeAlgorithm.CODEC, algorithms.getValue(Identifier.fromNamespaceAndPath("relativedimensions", "dfs_random")));
        // Exactly three algorithms are registered.
        assertEquals(3, algorithms.keySet().size());
        JsonElement json = JsonParser.parseString("{\"type\":\"dfs_random\",\"extraConnectionChance\":0.25}");
        var algorithm = MazeAlgorithmsDispatcher.MAZE_ALGORITHM_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
        assertInstanceOf(DFSRandomnessMazeAlgorithm.class, algorithm);
        // Encoding back gives the same JSON, including the short type name and the chance field.
        assertEquals(json, MazeAlgorithmsDispatcher.MAZE_ALGORITHM_CODEC.encodeStart(JsonOps.INSTANCE, algorithm).getOrThrow());
        IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class, () -> MazeAlgorithmsDispatcher.MAZE_ALGORITHM_CODEC
                .parse(JsonOps.INSTANCE, JsonParser.parseString("{\"type\":\"nope\"}")));
        // An unknown type must throw rather than return an error result, with the type named in
        // the message.
        assertEquals("Unknown maze algorithm: nope", unknown.getMessage());
    }

    @Test
    void featureConfigurationAndGeneratorRoundTripAndAMissingFieldFails() {
        JsonElement config = BackroomsMazeFeatureConfiguration.CODEC.encodeStart(JsonOps.INSTANCE, ModConfiguredFeatures.CLUMN_FOREST).getOrThrow();
        BackroomsMazeFeatureConfiguration decoded = BackroomsMazeFeatureConfiguration.CODEC.parse(JsonOps.INSTANCE, config).getOrThrow();
        assertEquals(config, BackroomsMazeFeatureConfiguration.CODEC.encodeStart(JsonOps.INSTANCE, decoded).getOrThrow());
        // The decoded CLUMN_FOREST configuration keeps its cell size of 4.
        assertEquals(4, decoded.cellSize());
        JsonObject missing = config.getAsJsonObject().deepCopy();
        missing.remove("cellSize");
        // Parsing without cellSize fails, and the error names the field.
        assertTrue(BackroomsMazeFeatureConfiguration.CODEC.parse(JsonOps.INSTANCE, missing).error().orElseThrow().message().contains("cellSize"));

        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, server.registryAccess());
        JsonObject json = BackroomsChunkGenerator.CODEC.codec().encodeStart(ops, generator).getOrThrow().getAsJsonObject();
        // Both settings references are encoded as registry ids, and the biome source lists its
        // three biomes.
        assertEquals("relativedimensions:l0_custom_router", json.get("settings").getAsString());
        assertEquals("relativedimensions:backrooms_l0_generation_settings", json.get("baseSettings").getAsString());
        assertEquals(3, json.getAsJsonObject("biome_source").getAsJsonArray("biomes").size());
        BackroomsChunkGenerator back = BackroomsChunkGenerator.CODEC.codec().parse(ops, json).getOrThrow();
        assertEquals(generator.getBiomeSource().possibleBiomes(), back.getBiomeSource().possibleBiomes());
        // Decoding and encoding again gives the same JSON and the same possible biomes.
        assertEquals(json, BackroomsChunkGenerator.CODEC.codec().encodeStart(ops, back).getOrThrow());
    }

    @Test
    void voidDimensionHasItsTypeAndANoiseGeneratorOverTheSimplifiedOverworld() {
        ServerLevel voidLevel = server.getLevel(ModDimensionsDefinitions.TVA_VOID_LEVEL_KEY);
        LevelStem stem = server.registryAccess().lookupOrThrow(Registries.LEVEL_STEM).getValue(ModDimensionsDefinitions.TVA_VOID_KEY);
        assertTrue(stem.type().is(ModDimensionsDefinitions.TVA_VOID_TYPE));
        DimensionType type = stem.type().value();
        // In the void, beds explode and respawn anchors do not work.
        assertEquals(BedRule.EXPLODES, type.attributes().get(EnvironmentAttributes.BED_RULE));
        assertFalse(type.attributes().get(EnvironmentAttributes.RESPAWN_ANCHOR_WORKS));
        assertEquals(-64, voidLevel.getMinY());

        NoiseBasedChunkGenerator noise = assertInstanceOf(NoiseBasedChunkGenerator.class, voidLevel.getChunkSource().getGenerator());
        assertFalse(noise instanceof BackroomsChunkGenerator);
        assertTrue(noise.generatorSettings().is(NoiseGeneratorSettings.OVERWORLD));
        // Each overworld biome and the two aberrant ones once, over the whole weirdness range.
        JsonObject source = MultiNoiseBiomeSource.CODEC.codec().encodeStart(RegistryOps.create(JsonOps.INSTANCE, server.registryAccess()),
                (MultiNoiseBiomeSource) noise.getBiomeSource()).getOrThrow().getAsJsonObject();
        List<String> biomes = new ArrayList<>();
        source.getAsJsonArray("biomes").forEach(entry -> {
            biomes.add(entry.getAsJsonObject().get("biome").getAsString());
            // Every entry spans the whole weirdness range [-1, 1].
            assertEquals(JsonParser.parseString("[-1.0,1.0]"), entry.getAsJsonObject().getAsJsonObject("parameters").get("weirdness"));
        });
        assertEquals(Set.of("minecraft:plains", "minecraft:forest", "minecraft:desert", "minecraft:snowy_plains",
                "relativedimensions:aberrant_forest", "relativedimensions:aberrant_plains"), Set.copyOf(biomes));
        // Six entries with six distinct names means no biome appears twice.
        assertEquals(6, biomes.size());
    }

    @Test
    void weirdnessOverrideReachesTheKeptPointAndCollapsesAnEmptyRange() {
        Holder<Biome> biome = holder(Registries.BIOME, LevelZeroBiomes.MOLDY_HALLS);
        Climate.Parameter any = Climate.Parameter.span(-1, 1);
        Climate.ParameterList<Holder<Biome>> list = new Climate.ParameterList<>(List.of(
                Pair.of(Climate.parameters(any, any, any, any, any, Climate.Parameter.span(-1, 0), 0), biome),
                Pair.of(Climate.parameters(any, any, any, any, any, Climate.Parameter.span(0, 1), 0), biome)));
        // Two entries that differ only in weirdness merge into one once the weirdness is
        // overridden to span -1 to 1.
        Climate.ParameterList<Holder<Biome>> spread = DimensionBiomeInjector.simplifyBiomesWithWeirdnessOverride(list, -1, 1);
        assertEquals(1, spread.values().size());
        assertEquals(any, spread.values().get(0).getFirst().weirdness());
        Climate.ParameterList<Holder<Biome>> point = DimensionBiomeInjector.simplifyBiomesWithWeirdnessOverride(list, 0, 0);
        // With min and max both 0, the override gives the single point 0.
        assertEquals(Climate.Parameter.point(0), point.values().get(0).getFirst().weirdness());
    }

    @Test
    void teleporterFindsAFloorOfTheMazeAndMovesTheEntityThere() {
        // The spawn point is on one of the computed floors, with carpet below and two free blocks
        // for the entity.
        BlockPos spot = GenericRelativeDimensionsTeleporter.findL0NoclipSpawnPoint(levelZero);
        assertTrue(generator.getComputedFloors().contains(spot.getY()));
        assertSame(ModBlockDefinitions.LEVEL0_CARPET.get(), block(spot.below()));
        assertTrue(levelZero.isEmptyBlock(spot) && levelZero.isEmptyBlock(spot.above()));

        ItemEntity entity = new ItemEntity(server.overworld(), 3, 70, 3, ItemStack.EMPTY);
        server.overworld().addFreshEntity(entity);
        // placeEntity moves the item entity from the overworld into Level 0, at the bottom centre
        // of the spot.
        new GenericRelativeDimensionsTeleporter(spot).placeEntity(levelZero, entity, 0.0f);
        assertSame(levelZero, entity.level());
        assertEquals(Vec3.atBottomCenterOf(spot), entity.position());
    }

    @Test
    void teleporterGivesTheSameSpotAfterARestart() {
        // A new generator over the saved chunk (0,0), which loads without generating.
        ServerLevel restarted = newWorld(server.getWorldSeed(), levelZero);
        // The booted level and the restarted one must give the same spawn point.
        assertEquals(GenericRelativeDimensionsTeleporter.findL0NoclipSpawnPoint(levelZero),
                GenericRelativeDimensionsTeleporter.findL0NoclipSpawnPoint(restarted));
    }

    @Test
    void aberrantOreReplacesItsTargetAndScattersMineraloidOverAberrantableStone() {
        ServerLevel overworld = server.overworld();
        // The ore origin is at x 1008, far from the other tests' blocks. The stone box spans
        // offsets -15 to -1 on x and z and -7 to 7 on y: 15 * 15 * 15 = 3375 blocks.
        BlockPos origin = new BlockPos(1008, 0, 8);
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-15, -7, -15), origin.offset(-1, 7, -1))) {
            overworld.setBlock(pos, Blocks.STONE.defaultBlockState(), 2);
        }
        Holder<ConfiguredFeature<?, ?>> ore = holder(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures.ABERRANT_ORE);
        assertTrue(ore.value().place(overworld, null, RandomSource.create(1), origin));
        // Counts blocks by type among those with x above 900, which takes in the stone box.
        Map<Block, Long> counts = overworld.getBlocks().entrySet().stream().filter(e -> e.getKey().getX() > 900)
                .collect(Collectors.groupingBy(e -> e.getValue().getBlock(), Collectors.counting()));
        assertTrue(counts.getOrDefault(ModBlockDefinitions.ABERRANT_ORE.get(), 0L) > 0, counts.toString());
        assertTrue(counts.getOrDefault(ModBlockDefinitions.ABERRANT_MINERALOID.get(), 0L) > 0, counts.toString());
        // The count still equals the box, so every block the ore placed replaced stone inside it.
        assertEquals(15 * 15 * 15, counts.values().stream().mapToLong(Long::longValue).sum(), "nothing placed outside the stone");

        BlockPos dirt = new BlockPos(2008, 0, 8);
        // A single dirt block at the same relative offset as the box's centre makes the placement
        // return false.
        overworld.setBlock(dirt.offset(-8, 0, -8), Blocks.DIRT.defaultBlockState(), 2);
        assertFalse(ore.value().place(overworld, null, RandomSource.create(1), dirt));
    }

    @Test
    void aberrantTrunkPlacerPicksItsShapesByWeight() {
        TreeConfiguration tree = (TreeConfiguration) holder(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures.ABERRANT_TREE).value().config();
        AberrantTrunkPlacer placer = (AberrantTrunkPlacer) tree.trunkPlacer;
        int wide = 0;
        // The expected 2x2 share is 16 of 62 weight, which over 620 seeds is about 160; the bounds
        // 125 and 195 leave room for chance.
        for (int seed = 0; seed < 620; seed++) {
            Map<BlockPos, BlockState> logs = new HashMap<>();
            BlockPos base = new BlockPos(0, 0, seed * 4 + 5000);
            var attachments = placer.placeTrunk(server.overworld(), logs::put, RandomSource.create(seed), 6, base, tree);
            // For a height of 6 the log reaches 5 above the base, dirt goes under the base, and
            // the foliage attaches 6 above it.
            assertSame(ModBlockDefinitions.ABERRANT_LOG.get(), logs.get(base.above(5)).getBlock());
            assertSame(Blocks.DIRT, logs.get(base.below()).getBlock());
            assertEquals(base.above(6), attachments.get(0).pos());
            // A log at (1, 0, 1) marks a 2x2 trunk.
            wide += logs.containsKey(base.offset(1, 0, 1)) ? 1 : 0;
        }
        // Dark oak, giant and mega jungle trunks are 2x2: weights 9 + 4 + 3 of 62.
        assertTrue(wide > 125 && wide < 195, "2x2 trunks: " + wide);
    }

    @Test
    void aberrantFoliageOfNoHeightOrRadiusStillScattersItsLeaves() {
        TreeConfiguration tree = (TreeConfiguration) holder(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures.ABERRANT_TREE).value().config();
        // With zero height, zero radius and zero offset, each of five seeds may place leaves only
        // at the attachment itself.
        AberrantFoliagePlacer flat = new AberrantFoliagePlacer(ConstantInt.of(0), ConstantInt.of(0), 0);
        Map<BlockPos, BlockState> leaves = new HashMap<>();
        BlockPos attachment = new BlockPos(0, 100, 9000);
        for (int seed = 0; seed < 5; seed++) {
            flat.createFoliage(server.overworld(), leaves::put, RandomSource.create(seed), tree, 6,
                    new FoliagePlacer.FoliageAttachment(attachment, 0, false), 0, 0);
        }
        assertEquals(Set.of(attachment), leaves.keySet());
    }

    @Test
    @SuppressWarnings("unchecked")
    void aberrantTreeFeaturePutsItsLeavesOnlyInTheAir() {
        ServerLevel overworld = server.overworld();
        BlockPos start = new BlockPos(-5000, 64, 0);
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                // A 7 by 7 dirt square under the start, which the tree must leave as dirt while it
                // places leaves only in air.
                overworld.setBlock(start.offset(x, -1, z), Blocks.DIRT.defaultBlockState(), 2);
            }
        }
        TreeConfiguration tree = (TreeConfiguration) holder(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures.ABERRANT_TREE).value().config();
        Feature<TreeConfiguration> feature = (Feature<TreeConfiguration>) ModFeaturesDefinitions.ABERRANT_TREE_FEATURE.get();
        assertTrue(feature.place(tree, overworld, null, RandomSource.create(1), start));
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                assertSame(Blocks.DIRT, overworld.getBlockState(start.offset(x, -1, z)).getBlock());
            }
        }
    }

    @Test
    void aberrantTreeGrowsLogsAndLeavesAroundItsAttachmentAndBiomesCarryIt() {
        ServerLevel overworld = server.overworld();
        BlockPos sapling = new BlockPos(-3000, 64, 0);
        overworld.setBlock(sapling.below(), Blocks.DIRT.defaultBlockState(), 2);
        // Seed 3 picks a one-block trunk.
        assertTrue(new AberrantTreeGrower().getGrowerOfAberrantTree().growTree(overworld, null, sapling,
                ModBlockDefinitions.ABERRANT_SAPLING.get().defaultBlockState(), RandomSource.create(3)));
        BlockPos top = sapling;
        // Climbs the column of logs from the sapling to find the top of the trunk.
        while (overworld.getBlockState(top.above()).is(ModBlockDefinitions.ABERRANT_LOG.get())) {
            top = top.above();
        }
        assertTrue(top.getY() - sapling.getY() >= 4, "trunk height");
        BlockPos attachment = top.above();
        Block leaves = ModBlockDefinitions.ABERRANT_LEAVES.get();
        // The leaves are checked at three offsets from the attachment, and two other offsets must
        // stay air.
        assertSame(leaves, overworld.getBlockState(attachment.offset(-2, 0, 2)).getBlock());
        assertSame(leaves, overworld.getBlockState(attachment.offset(3, 1, -3)).getBlock());
        assertSame(leaves, overworld.getBlockState(attachment.offset(2, 3, 2)).getBlock());
        assertTrue(overworld.isEmptyBlock(attachment.offset(3, 0, 3)) && overworld.isEmptyBlock(attachment.offset(-3, 3, 3)));

        for (ResourceKey<Biome> key : List.of(AberrantBiomes.ABERRANT_FOREST, AberrantBiomes.ABERRANT_PLAINS)) {
            Holder<Biome> biome = holder(Registries.BIOME, key);
            // Both aberrant biomes carry the aberrant tree in vegetal decoration and the aberrant
            // ore in underground ores, the ore through its aberrant-biome placed feature.
            assertEquals(Set.of(ModConfiguredFeatures.ABERRANT_TREE), configured(biome, GenerationStep.Decoration.VEGETAL_DECORATION));
            assertEquals(Set.of(ModConfiguredFeatures.ABERRANT_ORE), configured(biome, GenerationStep.Decoration.UNDERGROUND_ORES));
            assertTrue(features(biome, GenerationStep.Decoration.UNDERGROUND_ORES).get(0).is(ModPlacedFeatures.ABERRANT_ORE_PLACED_ABERRANT_BIOMES));
        }
    }
}

/*
 * Runs the mod's data generation once into a temporary folder and checks the JSON it writes:
 * blockstates and models, block loot tables, global loot modifiers, tags, recipes with their
 * unlock advancements, and worldgen files. The generator writes every file in one static setup
 * step, and each test only reads from that shared output through the json and files helpers. Many
 * checks compare exact counts or exact serialized strings, so adding, removing or reformatting
 * generated data changes what these tests expect.
 */
package es.torrivel.relativedimensions.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import es.torrivel.relativedimensions.blocks.ModBlocks;
import es.torrivel.relativedimensions.datagen.loot.modifiers.AddItemListOnChance;
import es.torrivel.relativedimensions.datagen.loot.modifiers.AberrantPickaxe.MiningDimensionalShiftModifier;
import es.torrivel.relativedimensions.datagen.loot.modifiers.SaplingAberrantismModifier;
import es.torrivel.relativedimensions.items.ModItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import launcher.Launcher;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The class holds no per-test state; every test reads the one output tree made in dataRun.
 */
class DataGenerationTest {
    /**
     * JUnit shares a static TempDir across all tests of the class, which lets the BeforeAll method
     * fill it once.
     */
    @TempDir
    static Path out;

    @BeforeAll
    static void dataRun() {
        // Must finish before any test runs, since every helper below resolves paths against out.
        Launcher.data(out);
    }

    /**
     * Reads and parses a generated file as a JSON object, so a bare call also checks that the file
     * exists and holds an object. A file whose top level is not an object throws from
     * getAsJsonObject instead of failing an assertion.
     */
    private static JsonObject json(String path) {
        try {
            return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
        } catch (IOException e) {
            // A missing or unreadable file becomes an AssertionError naming the path, so the test
            // fails with the file it looked for.
            throw new AssertionError("Missing " + path, e);
        }
    }

    /**
     * Lists every regular file under a folder, as paths relative to that folder, which lets tests
     * count generated files or look for one by name.
     */
    private static List<String> files(String folder) throws IOException {
        try (Stream<Path> walk = Files.walk(out.resolve(folder))) {
            // Backslashes become slashes so names match on any platform, and the sort keeps the
            // order fixed across runs.
            return walk.filter(Files::isRegularFile).map(p -> out.resolve(folder).relativize(p).toString().replace('\\', '/')).sorted().toList();
        }
    }

    private static List<String> strings(JsonElement array) {
        // The cast throws if the element is not a JSON array, and each entry must be a JSON
        // primitive for getAsString.
        return ((JsonArray) array).asList().stream().map(JsonElement::getAsString).toList();
    }

    @Test
    void modelsForEveryBlockAndItem() {
        // Every block needs a blockstate file, and every item needs an item definition whose model
        // object has its own model key.
        String assets = "assets/relativedimensions/";
        for (var block : ModBlocks.BLOCKS.getEntries()) {
            String id = block.getId().getPath();
            json(assets + "blockstates/" + id + ".json");
            // The particle rebound chamber is the one block not checked for a block model of its
            // own name; its blockstate is checked below.
            if (!id.equals("particle_rebound_chamber")) {
                json(assets + "models/block/" + id + ".json");
            }
        }
        for (var item : ModItems.ITEMS.getEntries()) {
            assertTrue(json(assets + "items/" + item.getId().getPath() + ".json").getAsJsonObject("model").has("model"));
        }
        // The snowy property picks between two models, and the snowy model's particle texture
        // comes from the dirt texture.
        JsonObject grass = json(assets + "blockstates/aberrant_grass.json").getAsJsonObject("variants");
        assertEquals("relativedimensions:block/aberrant_grass_snow", grass.getAsJsonObject("snowy=true").get("model").getAsString());
        assertEquals("relativedimensions:block/aberrant_grass", grass.getAsJsonObject("snowy=false").get("model").getAsString());
        assertEquals("relativedimensions:block/aberrant_dirt",
                json(assets + "models/block/aberrant_grass_snow.json").getAsJsonObject("textures").get("particle").getAsString());
        JsonObject chamber = json(assets + "blockstates/particle_rebound_chamber.json").getAsJsonObject("variants");
        // Four variants, one per facing; west is turned by 270 degrees about the y axis.
        assertEquals(4, chamber.size());
        assertEquals(270, chamber.getAsJsonObject("facing=west").get("y").getAsInt());
        assertEquals("minecraft:item/handheld", json(assets + "models/item/aberrant_pick.json").get("parent").getAsString());
        // The test requires that no item model file is written for this item.
        assertFalse(Files.exists(out.resolve(assets + "models/item/weird_baton.json")));
    }

    @Test
    void blockLootTables() throws IOException {
        String tables = "data/relativedimensions/loot_table/blocks/";
        // Loot tables are checked by substring on the serialized JSON, so key order and number
        // formatting (2.0, not 2) must match exactly.
        String ore = json(tables + "aberrant_ore.json").toString();
        assertTrue(ore.contains("\"name\":\"relativedimensions:aberrant_ore\",\"conditions\":[{\"condition\":\"minecraft:match_tool\""), ore);
        assertTrue(ore.contains("\"name\":\"relativedimensions:aberrant_shard\""), ore);
        assertTrue(ore.contains("{\"type\":\"minecraft:uniform\",\"min\":2.0,\"max\":4.0}"), ore);
        assertTrue(ore.contains("\"enchantment\":\"minecraft:fortune\",\"formula\":\"minecraft:ore_drops\""), ore);
        String leaves = json(tables + "aberrant_leaves.json").toString();
        assertTrue(leaves.contains("\"name\":\"relativedimensions:aberrant_sapling\""), leaves);
        // The chances appear as written by the serializer, which is why the third value shows
        // float rounding.
        assertTrue(leaves.contains("\"chances\":[0.005,0.00625,0.008333334,0.01]"), leaves);
        assertTrue(json(tables + "aberrant_sand.json").toString().contains("\"name\":\"relativedimensions:aberrant_sand\""));
        // The Level 0 blocks copy bedrock, which drops nothing, so they have no table.
        assertEquals(15, files(tables).size());
        // The wall block from the comment above must not have a table file.
        assertFalse(files(tables).contains("l0_base_wall.json"));
    }

    @Test
    void lootModifiersDecodeThroughTheirCodecs() {
        // The order of entries is part of the check; the types list below must stay index-aligned
        // with it.
        List<String> entries = strings(json("data/neoforge/loot_modifiers/global_loot_modifiers.json").get("entries"));
        assertEquals(List.of("relativedimensions:mining_dimshift_glm",
                "relativedimensions:sapling_corruptible_glm", "relativedimensions:outpost_block_aberrant_planks",
                "relativedimensions:outpost_block_aberrant_stick"), entries);
        // Position i here is the class expected for entries.get(i); both modifiers listed last
        // decode to the same class.
        List<Class<?>> types = List.of(MiningDimensionalShiftModifier.class,
                SaplingAberrantismModifier.class, AddItemListOnChance.class, AddItemListOnChance.class);
        for (int i = 0; i < entries.size(); i++) {
            // An entry such as relativedimensions:mining_dimshift_glm gives the file path
            // data/relativedimensions/loot_modifiers/mining_dimshift_glm.json, by keeping what
            // follows the colon.
            JsonObject modifier = json("data/relativedimensions/loot_modifiers/" + entries.get(i).split(":")[1] + ".json");
            // Decoding runs the codec chosen by the file's type field; getOrThrow turns a decode
            // error into a test failure.
            assertInstanceOf(types.get(i), IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, modifier).getOrThrow());
        }
    }

    @Test
    void tagFiles() {
        // A value starting with # names another tag rather than a single block, as in the sand
        // check below.
        assertTrue(strings(json("data/relativedimensions/tags/block/aberrant_block.json").get("values")).contains("relativedimensions:aberrant_sand"));
        assertTrue(strings(json("data/relativedimensions/tags/block/stone_aberrantable.json").get("values")).contains("minecraft:stone"));
        assertTrue(strings(json("data/relativedimensions/tags/block/sand_aberrantable.json").get("values")).contains("#minecraft:sand"));
        // The coals list must hold exactly this one entry, which means the mod adds only its
        // charcoal to the vanilla tag.
        assertEquals(List.of("relativedimensions:aberrant_charcoal"), strings(json("data/minecraft/tags/item/coals.json").get("values")));
        assertEquals(List.of("relativedimensions:aberrant_forest", "relativedimensions:aberrant_plains"),
                strings(json("data/relativedimensions/tags/worldgen/biome/is_aberrant.json").get("values")));
    }

    @Test
    void recipesWithTheirUnlockAdvancements() throws IOException {
        // Exactly 13 recipes are expected, and there must be as many advancement files, one per
        // recipe.
        List<String> recipes = files("data/relativedimensions/recipe");
        assertEquals(13, recipes.size());
        assertTrue(recipes.contains("aberrant_shard_from_blasting_aberrant_ore.json"), recipes.toString());
        List<String> advancements = files("data/relativedimensions/advancement/recipes");
        assertEquals(13, advancements.size());
        for (String advancement : advancements) {
            // Strips any folder prefix and the .json suffix to get the recipe name:
            // aberrant_shard_from_smelting_aberrant_ore.json becomes
            // aberrant_shard_from_smelting_aberrant_ore; with no slash, indexOf gives -1 and the
            // cut starts at 0.
            String recipe = advancement.substring(advancement.indexOf('/') + 1, advancement.length() - ".json".length());
            JsonObject json = json("data/relativedimensions/advancement/recipes/" + advancement);
            // Each advancement must reward exactly the recipe it was named after.
            assertEquals(List.of("relativedimensions:" + recipe), strings(json.getAsJsonObject("rewards").get("recipes")));
            assertTrue(json.getAsJsonObject("criteria").has("has_the_recipe"));
        }
        JsonObject smelting = json("data/relativedimensions/recipe/aberrant_shard_from_smelting_aberrant_ore.json");
        assertEquals("minecraft:smelting", smelting.get("type").getAsString());
        assertEquals(200, smelting.get("cookingtime").getAsInt());
        JsonObject sdpt = json("data/relativedimensions/recipe/avid_sdpt_recipe0.json");
        assertEquals("minecraft:ender_pearl", sdpt.getAsJsonObject("key").get("0").getAsString());
    }

    @Test
    void worldgenRegistries() throws IOException {
        String data = "data/relativedimensions/";
        // Exact file counts, so a new dimension type or biome changes these numbers.
        assertEquals(2, files(data + "dimension_type").size());
        assertEquals(8, files(data + "worldgen/biome").size());
        assertTrue(files(data + "worldgen/noise_settings").contains("backrooms_l0_generation_settings.json"));
        // The path holds the mod namespace twice, and the test looks there.
        assertTrue(files(data + "relativedimensions/worldgen/custom_noise_routers").contains("l0_custom_router.json"));
        assertTrue(files(data + "worldgen/configured_feature").contains("aberrant_tree.json"));
        assertTrue(files(data + "worldgen/placed_feature").contains("aberrant_tree_placed.json"));
        assertTrue(files(data + "timeline").contains("interdimensional_buffer_timeline.json"));
        // The level 0 dimension uses the mod's own chunk generator, and the void dimension uses
        // the vanilla noise generator.
        JsonObject level0 = json(data + "dimension/backrooms_l0_dimension.json");
        assertEquals("relativedimensions:backrooms_l0_dimension_type", level0.get("type").getAsString());
        JsonObject generator = level0.getAsJsonObject("generator");
        assertEquals("relativedimensions:backrooms_chunk_generator", generator.get("type").getAsString());
        assertTrue(generator.has("biome_source"));
        assertEquals("minecraft:noise", json(data + "dimension/void_ateot_dimension.json").getAsJsonObject("generator").get("type").getAsString());
    }

    @Test
    void voidDimensionTypeGivesItsSkyAndFog() {
        // Float assertions have no tolerance here, so generated values must parse to exactly these
        // floats.
        JsonObject type = json("data/relativedimensions/dimension_type/void_ateot_dimension_type.json");
        assertEquals("overworld", type.get("skybox").getAsString());
        JsonObject attributes = type.getAsJsonObject("attributes");
        assertEquals(4234254, attributes.get("minecraft:visual/fog_color").getAsInt());
        assertEquals(16.18032f, attributes.get("minecraft:visual/fog_start_distance").getAsFloat());
        assertEquals(48.36078f, attributes.get("minecraft:visual/fog_end_distance").getAsFloat());
    }
}

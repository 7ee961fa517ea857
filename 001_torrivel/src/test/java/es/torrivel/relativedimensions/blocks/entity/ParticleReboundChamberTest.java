/*
 * Runs the particle rebound chamber inside a booted client-and-server runtime. `boot` decodes
 * three data-pack recipes from JSON and adds them to the live recipe manager. `chamber` places a
 * fresh block entity with a seeded level random, and `tick` calls the block's own ticker so
 * crafting advances as it does in the game. Assertions read crafting progress through data index
 * 0, the output through slot 10, experience as orb values summed at one exact position, and saved
 * state as JSON. Menu, screen and JEI tests reach the same chamber through player interaction and
 * the client plugin loader, and every test shares the server, level and recipe holders set in
 * `boot`.
 */
package es.torrivel.relativedimensions.blocks.entity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.compat.ParticleReboundRecipeCateg;
import es.torrivel.relativedimensions.gui.ModMenuTypeDefinitions;
import es.torrivel.relativedimensions.gui.particlerebound.ParticleReboundChamberMenu;
import es.torrivel.relativedimensions.gui.particlerebound.ParticleReboundChamberScreen;
import es.torrivel.relativedimensions.recipes.input.ReboundChamberRecipeInput;
import es.torrivel.relativedimensions.recipes.particlerebound.ParticleReboundRecipe;
import launcher.ClientRun;
import launcher.Launcher;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.library.load.PluginLoader;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Blit;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ParticleReboundChamberTest {
    static MinecraftServer server;
    static ServerLevel level;
    /**
     * Holders of the three test recipes. The JEI test expects them listed in the order they are
     * registered here: shard, mix, pair.
     */
    static RecipeHolder<?> shard, mix, pair;
    static Item SHARD, STICK, CHARCOAL, INGOT, WASTE, COBBLE;
    /**
     * Raised by 4 before each chamber is placed, so every chamber gets its own position along x.
     * Orbs and drops can then be matched to one chamber by exact position.
     */
    static int nextX;

    @BeforeAll
    static void boot() {
        // Booting for the client side also starts the integrated server, whose overworld hosts
        // every chamber; the screen and JEI tests rely on the client half.
        server = Launcher.boot(Dist.CLIENT).server();
        level = server.overworld();
        SHARD = item("aberrant_shard");
        STICK = item("aberrant_stick");
        CHARCOAL = item("aberrant_charcoal");
        INGOT = item("aberrant_ingot");
        WASTE = item("aberrant_waste");
        // A vanilla item, used as the recombination result and as an output that ingots cannot
        // stack onto.
        COBBLE = BuiltInRegistries.ITEM.getValue(Identifier.parse("minecraft:cobblestone"));
        // Data-pack recipes, as JSON through the registered serializers.
        shard = recipe("shard", "particle_rebound", "{'0':'relativedimensions:aberrant_shard','1':'relativedimensions:aberrant_shard',"
                + "'8':'relativedimensions:aberrant_charcoal'}", "{id:'relativedimensions:aberrant_ingot',count:2}",
                "specialResult", 1.5, 20);
        // The shard recipe above takes a shard in slots 0 and 1 and charcoal in slot 8, cooks for
        // 20 ticks and yields 2 ingots worth 1.5 experience. This list lets either item fill slot
        // 0 or 1 of the recombination recipe below, which yields one cobblestone after 10 ticks
        // for 1.0 experience.
        String either = "['relativedimensions:aberrant_shard','relativedimensions:aberrant_stick']";
        // The recombination serializer reads its alternate output from specialItem, where the
        // regular one uses specialResult; both name aberrant waste here.
        mix = recipe("mix", "particle_rebound_recombination", "{'0':" + either + ",'1':" + either
                + ",'8':'relativedimensions:aberrant_charcoal'}", "{id:'minecraft:cobblestone'}", "specialItem", 1.0, 10);
        // Charcoal sits in slot 9 rather than 8. A shard and a stick with charcoal in both 8 and 9
        // therefore match this recipe and the recombination one, both with 10 ticks.
        pair = recipe("pair", "particle_rebound", "{'0':'relativedimensions:aberrant_shard','1':'relativedimensions:aberrant_stick',"
                + "'9':'relativedimensions:aberrant_charcoal'}", "{id:'relativedimensions:aberrant_ingot'}", "specialResult", 0.5, 10);
    }

    static Item item(String name) {
        return BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("relativedimensions", name));
    }

    /**
     * Builds recipe JSON with single quotes and bare keys, which Gson's lenient parser accepts.
     * `Recipe.CODEC` picks the mod's serializer from the type field, and `getOrThrow` makes boot
     * fail on malformed input. Each holder is keyed in the test namespace: recipe("shard", ...)
     * becomes test:shard, the key later read from RecipesUsed.
     */
    static RecipeHolder<?> recipe(String id, String type, String slots, String result, String specialKey, double xp, int time) {
        String json = "{type:'relativedimensions:" + type + "',block:'relativedimensions:particle_rebound_chamber',slotIngredients:"
                + slots + ",result:" + result + "," + specialKey + ":{id:'relativedimensions:aberrant_waste'},experience:" + xp
                + ",cookingTime:" + time + "}";
        Recipe<?> decoded = Recipe.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow();
        RecipeHolder<?> holder = new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("test", id)), decoded);
        // Adding to the running server's manager makes the chamber's recipe lookups see it without
        // a data-pack reload.
        server.getRecipeManager().add(holder);
        return holder;
    }

    /** A fresh chamber, its slots filled with the given stacks from slot 0 on; the level's random from the seed. */
    static ParticleReboundChamberEntity chamber(long seed, ItemStack... slots) {
        // The counter is bumped before use, so the first chamber sits at x = 4 and no two chambers
        // share a block.
        BlockPos pos = new BlockPos(nextX += 4, 64, 0);
        // Flag 3 is the usual combination that notifies neighbours and sends the change to
        // clients; setting the block creates the block entity cast below.
        level.setBlock(pos, ModBlockDefinitions.PARTICLE_REBOUND_CHAMBER.get().defaultBlockState(), 3);
        ParticleReboundChamberEntity chamber = (ParticleReboundChamberEntity) level.getBlockEntity(pos);
        // Stacks fill slots in argument order, so NONE entries pad the way to slots 8, 9 and 10.
        // Tests use the low slots for ingredients, 8 and 9 for charcoal and 10 for the output.
        for (int i = 0; i < slots.length; i++) {
            chamber.setItem(i, slots[i]);
        }
        // The random is replaced only after setup, so the seed alone decides the special-result
        // roll made during the following ticks.
        level.setRandom(RandomSource.create(seed));
        return chamber;
    }

    static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    static final ItemStack NONE = ItemStack.EMPTY;

    @SuppressWarnings("unchecked")
    static void tick(ParticleReboundChamberEntity chamber, int times) {
        BlockState state = chamber.getBlockState();
        var ticker = ((EntityBlock) state.getBlock()).getTicker(level, state, (BlockEntityType<ParticleReboundChamberEntity>) chamber.getType());
        for (int i = 0; i < times; i++) {
            ticker.tick(level, chamber.getBlockPos(), state, chamber);
        }
    }

    static JsonObject save(ParticleReboundChamberEntity chamber) {
        TagValueOutput output = TagValueOutput.create();
        // Writes only the entity's own data, without position or id, so a saved object can be
        // compared across two entities.
        chamber.saveCustomOnly(output);
        return output.buildResult();
    }

    /**
     * The player stands 2 blocks east of the block's centre in x, within the menu's reach. Adding
     * the player to the level lets orbs spawn at its position when output is taken.
     */
    static ServerPlayer playerAt(ParticleReboundChamberEntity chamber) {
        ServerPlayer player = new ServerPlayer(server, level);
        BlockPos pos = chamber.getBlockPos();
        player.setPos(pos.getX() + 2.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(player);
        return player;
    }

    static ParticleReboundChamberMenu open(ParticleReboundChamberEntity chamber, ServerPlayer player) {
        BlockPos pos = chamber.getBlockPos();
        // Simulates an empty-hand click on the block's top face. The block opens its menu and sets
        // containerMenu, and the cast fails if any other menu was opened.
        chamber.getBlockState().useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        return (ParticleReboundChamberMenu) player.containerMenu;
    }

    static int orbPoints(Vec3 at) {
        // Positions are compared exactly, so only orbs spawned at that precise point are counted,
        // and their values are summed.
        return level.getAllEntities().stream().filter(e -> e instanceof ExperienceOrb && e.position().equals(at))
                .mapToInt(e -> ((ExperienceOrb) e).getValue()).sum();
    }

    static void assertStack(Item item, int count, ItemStack stack) {
        assertEquals(item, stack.getItem());
        assertEquals(count, stack.getCount());
    }

    @Test
    void craftsAfterTheRecipesCookingTimeAndStacksTheResult() {
        ParticleReboundChamberEntity chamber = chamber(0, stack(SHARD, 2), stack(SHARD, 2), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 2));
        // After 19 ticks progress is 19 and no output exists yet. The 20th tick crafts, consuming
        // one item from each of slots 0, 1 and 8 and resetting progress to 0.
        tick(chamber, 19);
        assertTrue(chamber.getItem(10).isEmpty());
        assertEquals(19, chamber.data.get(0));
        tick(chamber, 1);
        assertStack(INGOT, 2, chamber.getItem(10));
        assertEquals(1, chamber.getItem(0).getCount());
        assertEquals(1, chamber.getItem(8).getCount());
        assertEquals(0, chamber.data.get(0));
        // The second craft empties slot 1, and the output merges to 4 ingots. RecipesUsed counts 2
        // crafts for test:shard, which is what later pays experience.
        tick(chamber, 20);
        assertStack(INGOT, 4, chamber.getItem(10));
        assertTrue(chamber.getItem(1).isEmpty());
        assertEquals(2, save(chamber).getAsJsonObject("RecipesUsed").get("test:shard").getAsInt());
    }

    @Test
    void aResultThatWouldNotFitPausesProgress() {
        ParticleReboundChamberEntity chamber = chamber(0, stack(SHARD, 1), stack(SHARD, 1), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 1),
                NONE, stack(INGOT, 63));
        // The output holds 63 ingots and a craft adds 2, making 65 against a stack limit of 64.
        // Progress stays at 0 and no input is consumed.
        tick(chamber, 25);
        assertEquals(0, chamber.data.get(0));
        assertEquals(1, chamber.getItem(0).getCount());
        // A different item in the output cannot merge with ingots at all, so progress still never
        // starts.
        chamber.setItem(10, stack(COBBLE, 1));
        tick(chamber, 25);
        assertEquals(0, chamber.data.get(0));
        assertStack(COBBLE, 1, chamber.getItem(10));
    }

    @Test
    void withoutAMatchingRecipeProgressHolds() {
        ParticleReboundChamberEntity chamber = chamber(0, stack(SHARD, 1), stack(SHARD, 1), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 1));
        // Removing an ingredient after 5 ticks leaves no matching recipe. Progress then holds at 5
        // instead of resetting, and nothing is produced.
        tick(chamber, 5);
        chamber.removeItemNoUpdate(1);
        tick(chamber, 30);
        assertEquals(5, chamber.data.get(0));
        assertTrue(chamber.getItem(10).isEmpty());
    }

    @Test
    void anInputWithEmptyIngredientsIsEmptyWhateverItsFuel() {
        List<ItemStack> ingredients = Collections.nCopies(10, ItemStack.EMPTY);
        // Ten empty ingredient stacks count as empty even with charcoal as fuel; the first
        // argument is null here.
        assertTrue(new ReboundChamberRecipeInput(null, ingredients, List.of(stack(CHARCOAL, 1))).isEmpty());
    }

    @Test
    void aRegularRecipeWinsOverARecombinationOne() {
        // Charcoal in both slots 8 and 9 lets the pair recipe and the recombination recipe both
        // match. One ingot rather than cobblestone shows that the regular recipe is chosen.
        ParticleReboundChamberEntity chamber = chamber(0, stack(SHARD, 1), stack(STICK, 1), NONE, NONE, NONE, NONE, NONE, NONE,
                stack(CHARCOAL, 1), stack(CHARCOAL, 1));
        tick(chamber, 10);
        assertStack(INGOT, 1, chamber.getItem(10));
    }

    @Test
    void theSpecialResultComesFromTheLevelsRandom() {
        // With identical inputs, seed 13 yields the normal 2 ingots and seed 49 yields one waste,
        // so the level random chooses between the two results.
        ParticleReboundChamberEntity normal = chamber(13, stack(SHARD, 1), stack(SHARD, 1), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 1));
        tick(normal, 20);
        assertStack(INGOT, 2, normal.getItem(10));
        ParticleReboundChamberEntity special = chamber(49, stack(SHARD, 1), stack(SHARD, 1), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 1));
        tick(special, 20);
        assertStack(WASTE, 1, special.getItem(10));
    }

    @Test
    void aRecombinationRecipeNeedsDistinctItemsInItsListedSlots() {
        // Two sticks fit the recombination ingredient lists but yield nothing; a stick with a
        // shard yields cobblestone.
        ParticleReboundChamberEntity same = chamber(0, stack(STICK, 1), stack(STICK, 1), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 1));
        tick(same, 10);
        assertTrue(same.getItem(10).isEmpty());
        ParticleReboundChamberEntity distinct = chamber(0, stack(STICK, 1), stack(SHARD, 1), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 1));
        tick(distinct, 10);
        assertStack(COBBLE, 1, distinct.getItem(10));
    }

    @Test
    void aSpecialResultThatWouldNotFitLeavesTheNormalOne() {
        // Seed 49 would roll waste, but waste cannot join the 2 ingots already in the output. The
        // normal result is produced instead, making 4 ingots.
        ParticleReboundChamberEntity chamber = chamber(49, stack(SHARD, 1), stack(SHARD, 1), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 1),
                NONE, stack(INGOT, 2));
        tick(chamber, 20);
        assertStack(INGOT, 4, chamber.getItem(10));
    }

    @Test
    void aRecombinationsSpecialResultTakenThroughTheMenuPaysDoubleExperience() {
        // Seed 49 gives the recombination its waste output. Taking it through the menu pays 2
        // points, double the recipe's 1.0 experience.
        ParticleReboundChamberEntity chamber = chamber(49, stack(STICK, 1), stack(SHARD, 1), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 1));
        tick(chamber, 10);
        ServerPlayer player = playerAt(chamber);
        ParticleReboundChamberMenu menu = open(chamber, player);
        menu.clicked(10, 0, ClickType.PICKUP, player);
        assertStack(WASTE, 1, menu.getCarried());
        assertEquals(2, orbPoints(player.position()));
    }

    @Test
    void aRecombinationsSpecialResultDoublesTheExperience() {
        // Removing the block pays at its centre: seed 0 gives the normal cobblestone and 1 point,
        // and seed 49 gives waste and 2 points.
        for (long seed : new long[]{0, 49}) {
            ParticleReboundChamberEntity chamber = chamber(seed, stack(STICK, 1), stack(SHARD, 1), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 1));
            tick(chamber, 10);
            BlockPos pos = chamber.getBlockPos();
            level.removeBlock(pos, false);
            assertEquals(seed == 49 ? 2 : 1, orbPoints(Vec3.atCenterOf(pos)));
        }
    }

    @Test
    void takingTheOutputPaysTheRecordedCraftsOnce() {
        ParticleReboundChamberEntity chamber = chamber(0, stack(SHARD, 2), stack(SHARD, 2), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 2));
        // Forty ticks make two shard crafts. Taking the 4 ingots pays 2 × 1.5 = 3 points at the
        // player and awards the shard recipe once.
        tick(chamber, 40);
        ServerPlayer player = playerAt(chamber);
        ParticleReboundChamberMenu menu = open(chamber, player);
        menu.clicked(10, 0, ClickType.PICKUP, player);
        assertStack(INGOT, 4, menu.getCarried());
        assertTrue(chamber.getItem(10).isEmpty());
        assertEquals(3, orbPoints(player.position()));
        assertEquals(List.of(shard), player.getAwardedRecipes());
        // The recorded crafts were cleared by the first take, so taking a freshly placed ingot
        // pays nothing more.
        menu.setCarried(ItemStack.EMPTY);
        chamber.setItem(10, stack(INGOT, 1));
        menu.clicked(10, 0, ClickType.PICKUP, player);
        assertEquals(3, orbPoints(player.position()));
    }

    @Test
    void breakingPaysAtTheCentreAndDropsTheContents() {
        // Two crafts consume 2 shards from each ingredient slot and both charcoal, leaving 1 shard
        // and 4 ingots. Destroying the block pays 3 points at its centre and drops the remaining
        // stacks in slot order, emptying the chamber.
        ParticleReboundChamberEntity chamber = chamber(0, stack(SHARD, 3), stack(SHARD, 2), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 2));
        tick(chamber, 40);
        BlockPos pos = chamber.getBlockPos();
        level.destroyBlock(pos, true);
        assertEquals(3, orbPoints(Vec3.atCenterOf(pos)));
        List<ItemStack> drops = level.getAllEntities().stream().filter(e -> e instanceof ItemEntity && e.position().equals(Vec3.atCenterOf(pos)))
                .map(e -> ((ItemEntity) e).getItem()).toList();
        assertEquals(2, drops.size());
        assertStack(SHARD, 1, drops.get(0));
        assertStack(INGOT, 4, drops.get(1));
        assertTrue(chamber.isEmpty());
    }

    @Test
    void theMenuShowsTheChamberAndMovesStacksOnShiftClick() {
        ParticleReboundChamberEntity chamber = chamber(0, stack(SHARD, 1), stack(SHARD, 1), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 1));
        ServerPlayer player = playerAt(chamber);
        ParticleReboundChamberMenu menu = open(chamber, player);
        // 47 slots are the chamber's 11 plus the player's 36 inventory slots.
        assertEquals(47, menu.slots.size());
        // The client builds its menu from the position the server wrote.
        ParticleReboundChamberMenu client = (ParticleReboundChamberMenu) ModMenuTypeDefinitions.PARTICLE_REBOUND_MENU.get()
                .create(menu.containerId, player.getInventory(), player.getOpenedMenuData());
        assertEquals(47, client.slots.size());
        // Client and server run in one process, so the menu rebuilt from the written position
        // points at the same chamber object.
        assertSame(chamber, client.getSlot(10).container);

        tick(chamber, 10);
        assertTrue(menu.isCrafting());
        // Ten of 20 ticks is half the cooking time, scaled to 33 of 66 pixels.
        assertEquals(33, menu.getScaledProgress());

        player.getInventory().setItem(0, stack(STICK, 5));
        // Menu slot 38 shows inventory index 0, the first hotbar slot. Its sticks cannot merge
        // with the shards, so they go to the first empty chamber slot, 2.
        menu.quickMoveStack(player, 38);
        assertStack(STICK, 5, chamber.getItem(2));
        menu.quickMoveStack(player, 1);
        // Moving the shard out places it at inventory index 8, the last hotbar slot, so the move
        // into the player's inventory searches from the hotbar's end.
        assertStack(SHARD, 1, player.getInventory().getItem(8));
        assertTrue(chamber.getItem(1).isEmpty());

        assertTrue(menu.stillValid(player));
        // Eight more blocks puts the player 10 blocks from the centre, beyond the menu's reach.
        player.setPos(player.getX() + 8, player.getY(), player.getZ());
        assertFalse(menu.stillValid(player));
        player.setPos(player.getX() - 8, player.getY(), player.getZ());
        // Replacing the block creates a new block entity, and the menu, still bound to the old
        // one, stops being valid.
        level.removeBlock(chamber.getBlockPos(), false);
        level.setBlock(chamber.getBlockPos(), chamber.getBlockState(), 3);
        assertFalse(menu.stillValid(player));
    }

    @Test
    void theScreenDrawsTheProgressAndLabels() {
        ParticleReboundChamberEntity chamber = chamber(0, stack(SHARD, 1), stack(SHARD, 1), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 1));
        ParticleReboundChamberMenu menu = open(chamber, playerAt(chamber));
        ParticleReboundChamberScreen screen = new ParticleReboundChamberScreen(menu, new ServerPlayer(server, level).getInventory(), Component.literal("Chamber"));
        // For a 176 by 185 background, x = (400 − 176) / 2 = 112 and y = (300 − 185) / 2 = 57,
        // rounded down. While idle only the background is drawn.
        screen.init(400, 300);
        GuiGraphicsExtractor idle = new GuiGraphicsExtractor();
        screen.extractRenderState(idle, 0, 0, 0);
        assertEquals(1, idle.blits().size());

        tick(chamber, 10);
        GuiGraphicsExtractor crafting = new GuiGraphicsExtractor();
        screen.extractRenderState(crafting, 0, 0, 0);
        var texture = ParticleReboundChamberScreen.PARTICLE_REBOUND_GUI_TEXTURE;
        var gui = RenderPipelines.GUI_TEXTURED;
        int x = 112, y = 57, p = 33;
        // With progress p = 33, four arrow pieces follow the background: one growing up from the
        // bottom edge, one down from the top edge, one right from the left edge, and one left from
        // the right edge.
        assertEquals(List.of(
                new Blit(gui, texture, x, y, 0, 0, 176, 185, 176, 185, 256, 256),
                new Blit(gui, texture, x + 55, y + 20 + 66 - p, 176, 66 - p, 66, p, 66, p, 256, 256),
                new Blit(gui, texture, x + 55, y + 20, 176, 0, 66, p, 66, p, 256, 256),
                new Blit(gui, texture, x + 55, y + 20, 176, 0, p, 66, p, 66, 256, 256),
                new Blit(gui, texture, x + 54 + 66 - p, y + 20, 176 + 65 - p, 0, p, 66, p, 66, 256, 256)),
                crafting.blits());
        // Labels are drawn relative to the background, the title at (8, −3) and the inventory
        // label at (8, 80).
        assertEquals(List.of("Chamber@8,-3", "container.inventory@8,80"), crafting.texts().stream()
                .map(t -> t.text().getString() + "@" + t.x() + "," + t.y()).toList());
    }

    @Test
    void savingAndLoadingRestoresProgressSlotsAndRecipesUsed() {
        ParticleReboundChamberEntity chamber = chamber(0, stack(SHARD, 3), stack(SHARD, 3), NONE, NONE, NONE, NONE, NONE, NONE, stack(CHARCOAL, 3));
        // Twenty-five ticks are one craft at tick 20 plus 5 ticks of progress. The reload restores
        // those 5, the 2 remaining shards and the 2 ingots, and saves identical JSON.
        tick(chamber, 25);
        JsonObject saved = save(chamber);
        ParticleReboundChamberEntity loaded = new ParticleReboundChamberEntity(chamber.getBlockPos(), chamber.getBlockState());
        loaded.loadCustomOnly(TagValueInput.create(saved));
        assertEquals(5, loaded.data.get(0));
        assertStack(SHARD, 2, loaded.getItem(0));
        assertStack(INGOT, 2, loaded.getItem(10));
        assertEquals(saved, save(loaded));
    }

    @Test
    void jeiGetsTheCategoryBothRecipeTypesAndTheCatalyst() {
        ClientRun.join(Level.OVERWORLD);
        PluginLoader jei = ClientRun.jei();
        // A single category serves both recipe types, so all three test recipes appear under one
        // type, with the chamber's item as its catalyst.
        assertEquals(1, jei.categories.size());
        var type = ParticleReboundRecipeCateg.REBOUND_RECIPE_TYPE;
        assertSame(type, jei.categories.get(0).getRecipeType());
        assertEquals(List.of(shard.value(), mix.value(), pair.value()), jei.recipes.get(type));
        assertEquals(ModBlockDefinitions.PARTICLE_REBOUND_CHAMBER.get().asItem(), jei.catalysts.get(type).get(0).getItem());

        PluginLoader.Layout layout = new PluginLoader.Layout();
        ((ParticleReboundRecipeCateg) jei.categories.get(0)).setRecipe(layout, (ParticleReboundRecipe) pair.value(), IFocusGroup.EMPTY);
        // The pair recipe lays out 11 slots: shard and stick in the first two, an empty third, the
        // output at layout index 8 rather than the chamber's slot 10, and two slots in the
        // catalyst role.
        assertEquals(11, layout.slots.size());
        assertEquals(List.of(SHARD), layout.slots.get(0).stacks().stream().map(ItemStack::getItem).toList());
        assertEquals(List.of(STICK), layout.slots.get(1).stacks().stream().map(ItemStack::getItem).toList());
        assertTrue(layout.slots.get(2).stacks().isEmpty());
        var output = layout.slots.get(8);
        assertEquals(RecipeIngredientRole.OUTPUT, output.role());
        assertStack(INGOT, 1, output.stacks().get(0));
        assertEquals(2, layout.slots.stream().filter(s -> s.role() == RecipeIngredientRole.CATALYST).count());
    }

    @Test
    void withNoServerInTheProcessJeiGetsTheCategoryButNoRecipes() {
        // Marking the server stopped leaves JEI no recipe source, but the category still
        // registers.
        ServerLifecycleHooks.handleServerStopped(server);
        try {
            ClientRun.join(Level.OVERWORLD);
            assertEquals(1, ClientRun.jei().categories.size());
            assertTrue(ClientRun.jei().recipes.isEmpty());
        } finally {
            // The server is marked as starting again even when an assertion fails, so later tests
            // still find it.
            ServerLifecycleHooks.handleServerAboutToStart(server);
        }
    }
}

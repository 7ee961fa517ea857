/*
 * Exercises the mod's blocks and effects on a client-side launcher boot whose MinecraftServer
 * every test shares. Each test builds its own ServerLevel, or a ClientLevel for particles, and
 * places blocks and entities. It then drives them by ticking entities, random-ticking blocks or
 * calling effect code directly, and checks blocks, health, effects, particles and levels. Game
 * rules live on the shared server, so a test that changes one restores it in finally. Fixed
 * RandomSource seeds make random ticks and growth give the same outcome on every run.
 */
package es.torrivel.relativedimensions.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.torrivel.relativedimensions.blocks.extradim.BigDimensionalBattery;
import es.torrivel.relativedimensions.datattach.ModDataAttachments;
import es.torrivel.relativedimensions.effects.ModMobEffects;
import es.torrivel.relativedimensions.worldgen.dimensions.GenericRelativeDimensionsTeleporter;
import es.torrivel.relativedimensions.worldgen.dimensions.ModDimensionsDefinitions;

import java.util.List;

import launcher.Launcher;
import net.minecraft.ChatFormatting;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlocksAndEffectsTest {
    private static MinecraftServer server;

    @BeforeAll
    static void boot() {
        server = Launcher.boot(Dist.CLIENT).server();
    }

    /** A fresh level of the server, so no test sees another's blocks or entities. */
    private static ServerLevel level() {
        return new ServerLevel(server, Level.OVERWORLD, null, -64, 384);
    }

    /**
     * Sets the position before adding the entity, so it joins the level already in place;
     * returning it lets a test create and place an entity in one expression.
     */
    private static <T extends LivingEntity> T at(T entity, double x, double y, double z) {
        entity.setPos(x, y, z);
        entity.level().addFreshEntity(entity);
        return entity;
    }

    /**
     * Ticks through the entity's own level, whichever level the test built.
     */
    private static void tick(LivingEntity entity, int times) {
        for (int i = 0; i < times; i++) entity.level().tickNonPassenger(entity);
    }

    @Test
    void everyBlockHasItsLoreLightAndTicks() {
        List<String> ids = ModBlocks.BLOCKS.getEntries().stream().map(h -> h.getId().getPath()).toList();
        // 19 entries, the same count that ModLoadTest finds in the block registry.
        assertEquals(19, ids.size());
        for (var holder : ModBlocks.BLOCKS.getEntries()) {
            ItemStack stack = new ItemStack(holder.get());
            assertTrue(stack.getItem() instanceof BlockItem item && item.getBlock() == holder.get());
            // The first lore line reads as its bare translation key,
            // block.relativedimensions.<path>.tooltip, so every block needs a key of that shape.
            Component lore = stack.get(DataComponents.LORE).lines().get(0);
            assertEquals("block.relativedimensions." + holder.getId().getPath() + ".tooltip", lore.getString());
        }
        // Styles differ per block: the wall's tooltip is yellow, while the sand's is dark purple
        // and italic.
        assertEquals(new ItemLore(List.of(Component.translatable("block.relativedimensions.l0_base_wall.tooltip")
                .withStyle(ChatFormatting.YELLOW))), new ItemStack(ModBlockDefinitions.LEVEL0_BASE_WALL.get()).get(DataComponents.LORE));
        assertEquals(new ItemLore(List.of(Component.translatable("block.relativedimensions.aberrant_sand.tooltip")
                .withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC))), new ItemStack(ModBlockDefinitions.ABERRANT_SAND.get()).get(DataComponents.LORE));

        Block light = ModBlockDefinitions.LEVEL0_LIGHT.get();
        // The light matches bedrock's explosion resistance and the wall matches bedrock's destroy
        // time. The light and the aberrant block emit 15, the ore 5.
        assertEquals(Blocks.BEDROCK.getExplosionResistance(), light.getExplosionResistance());
        assertEquals(Blocks.BEDROCK.defaultDestroyTime(), ModBlockDefinitions.LEVEL0_BASE_WALL.get().defaultDestroyTime());
        assertEquals(15, light.defaultBlockState().getLightEmission());
        assertEquals(15, ModBlockDefinitions.ABERRANT_BLOCK.get().defaultBlockState().getLightEmission());
        assertEquals(5, ModBlockDefinitions.ABERRANT_ORE.get().defaultBlockState().getLightEmission());
        // These five blocks take random ticks; the mineraloid does not.
        for (var ticking : List.of(ModBlockDefinitions.ABERRANT_ORE, ModBlockDefinitions.ABERRANT_DIRT,
                ModBlockDefinitions.ABERRANT_GRASS, ModBlockDefinitions.ABERRANT_SAND, ModBlockDefinitions.PARTICLE_REBOUND_CHAMBER)) {
            assertTrue(ticking.get().defaultBlockState().isRandomlyTicking(), ticking.get().toString());
        }
        assertFalse(ModBlockDefinitions.ABERRANT_MINERALOID.get().defaultBlockState().isRandomlyTicking());
    }

    @Test
    void sandSlowsAndCountsThenBleeds() {
        ServerLevel level = level();
        // The player is placed at Y 64, inside the sand block itself rather than on top of it.
        level.setBlockAndUpdate(new BlockPos(0, 64, 0), ModBlockDefinitions.ABERRANT_SAND.get().defaultBlockState());
        Player player = at(new Player(level), 0.5, 64, 0.5);
        // After 200 ticks in sand, movement is scaled by 0.9 sideways and 1.5 vertically, the
        // freeze counter is at 200 and there is no bleed yet. The 201st tick leaves the counter at
        // 200 and gives 400 ticks of void bleed.
        tick(player, 200);
        assertEquals(new Vec3(0.9F, 1.5F, 0.9F), player.getStuckSpeedMultiplier());
        assertEquals(200, player.getData(ModDataAttachments.MY_FREEZE_TICKS));
        assertFalse(player.hasEffect(ModMobEffects.VOID_BLEED));
        tick(player, 1);
        assertEquals(200, player.getData(ModDataAttachments.MY_FREEZE_TICKS));
        assertEquals(400, player.getEffect(ModMobEffects.VOID_BLEED).getDuration());

        // A fresh 50-tick bleed reads 49 after one tick.
        player.addEffect(new MobEffectInstance(ModMobEffects.VOID_BLEED, 50));
        tick(player, 1);
        assertEquals(49, player.getEffect(ModMobEffects.VOID_BLEED).getDuration());
    }

    @Test
    void sandShowsDustOnTheClientWhileMoving() {
        ClientLevel level = new ClientLevel(Level.OVERWORLD, server.registryAccess());
        // Seed 3 fixes which ticks spawn particles.
        level.setRandom(RandomSource.create(3));
        level.setBlockAndUpdate(new BlockPos(0, 64, 0), ModBlockDefinitions.ABERRANT_SAND.get().defaultBlockState());
        Player player = at(new Player(level), 0.3, 64, 0.5);
        // moveTo to the same spot each tick means no movement, and six such ticks spawn nothing.
        // Six steps of 0.07 blocks, from 0.3 to 0.65, then spawn DUST_PLUME at Y 65, the sand's
        // top face.
        player.moveTo(0.3, 64, 0.5);
        tick(player, 6);
        assertTrue(level.getParticles().isEmpty());
        for (int i = 0; i < 6; i++) {
            player.moveTo(0.3 + i * 0.07, 64, 0.5);
            tick(player, 1);
        }
        assertFalse(level.getParticles().isEmpty());
        assertSame(ParticleTypes.DUST_PLUME, level.getParticles().get(0).particle());
        assertEquals(65, level.getParticles().get(0).y());
        // Ticking on the client level applies no void bleed.
        assertFalse(player.hasEffect(ModMobEffects.VOID_BLEED));
    }

    @Test
    void burningPlayerDestroysSandButAMobNeedsMobGriefing() {
        ServerLevel level = level();
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockState sand = ModBlockDefinitions.ABERRANT_SAND.get().defaultBlockState();
        level.setBlockAndUpdate(pos, sand);
        Player player = at(new Player(level), 0.5, 64, 0.5);
        // One tick with 100 fire ticks, on a player inside the sand, turns the sand to air and
        // puts the fire out.
        player.setRemainingFireTicks(100);
        tick(player, 1);
        assertTrue(level.getBlockState(pos).isAir());
        assertFalse(player.isOnFire());

        level.setBlockAndUpdate(pos, sand);
        // The player is removed so that only the zombie is inside the sand.
        level.removeEntity(player);
        Mob zombie = at(new Mob(EntityType.ZOMBIE, level), 0.5, 64, 0.5);
        GameRules rules = server.getGameRules();
        try {
            // With mobGriefing off, the burning zombie leaves the sand; with it on, the same step
            // clears the sand.
            rules.set(GameRules.MOB_GRIEFING, false);
            zombie.setRemainingFireTicks(100);
            tick(zombie, 1);
            assertSame(sand, level.getBlockState(pos));
            rules.set(GameRules.MOB_GRIEFING, true);
            zombie.setRemainingFireTicks(100);
            tick(zombie, 1);
            assertTrue(level.getBlockState(pos).isAir());
        } finally {
            // The rule lives on the shared server, so it is reset even when an assertion fails.
            rules.set(GameRules.MOB_GRIEFING, GameRules.MOB_GRIEFING.defaultValue());
        }
    }

    @Test
    void sandRandomTickSendsEntitiesToLevelZero() {
        ServerLevel level = level();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(pos, ModBlockDefinitions.ABERRANT_SAND.get().defaultBlockState());
        Player player = at(new Player(level), 0.5, 64, 0.5);
        // Seed 2 leaves the sand and the player where they are. Seed 0 turns the block into
        // vanilla sand and sends the player to Level 0.
        level.getBlockState(pos).randomTick(level, pos, RandomSource.create(2));
        assertSame(ModBlockDefinitions.ABERRANT_SAND.get(), level.getBlockState(pos).getBlock());
        assertSame(level, player.level());
        level.getBlockState(pos).randomTick(level, pos, RandomSource.create(0));
        assertSame(Blocks.SAND, level.getBlockState(pos).getBlock());
        ServerLevel levelZero = server.getLevel(ModDimensionsDefinitions.BACKROOMS_L0_LEVEL_KEY);
        assertSame(levelZero, player.level());
        // findL0NoclipSpawnPoint draws only from the world seed, so calling it again gives the
        // spot the player was sent to. That spot is air with a solid block beneath.
        BlockPos spawn = GenericRelativeDimensionsTeleporter.findL0NoclipSpawnPoint(levelZero);
        assertEquals(spawn, player.blockPosition());
        assertTrue(levelZero.getBlockState(spawn).isAir());
        assertFalse(levelZero.getBlockState(spawn.below()).isAir());
    }

    @Test
    void sandWithoutEntitiesTurnsToSandOneTickInThree() {
        ServerLevel level = level();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(pos, ModBlockDefinitions.ABERRANT_SAND.get().defaultBlockState());
        // The same seeds act the same way with no entity on the block: 2 keeps the aberrant sand,
        // 0 turns it into vanilla sand.
        level.getBlockState(pos).randomTick(level, pos, RandomSource.create(2));
        assertSame(ModBlockDefinitions.ABERRANT_SAND.get(), level.getBlockState(pos).getBlock());
        level.getBlockState(pos).randomTick(level, pos, RandomSource.create(0));
        assertSame(Blocks.SAND, level.getBlockState(pos).getBlock());
    }

    @Test
    void voidBleedHurtsPlayersAboveOneHealthEverySecond() {
        ServerLevel level = level();
        Player player = at(new Player(level), 0.5, 100, 0.5);
        Player weak = at(new Player(level), 5.5, 100, 0.5);
        Mob zombie = at(new Mob(EntityType.ZOMBIE, level), 9.5, 100, 0.5);
        // Three 40-tick bleeds, each ticked 20 times: a player at full health, one at 1 health,
        // and a zombie.
        weak.setHealth(1.0F);
        for (LivingEntity entity : List.of(player, weak, zombie)) {
            entity.addEffect(new MobEffectInstance(ModMobEffects.VOID_BLEED, 40));
            tick(entity, 20);
        }
        // The full-health player loses 1 health in those 20 ticks, from the fell-out-of-world
        // damage source, and 1 more on the 21st tick. The weak player stays at 1 and the zombie at
        // 20.
        assertEquals(19.0F, player.getHealth());
        assertEquals(List.of(player.damageSources().fellOutOfWorld()), player.getDamageTaken());
        tick(player, 1);
        assertEquals(18.0F, player.getHealth());
        assertEquals(1.0F, weak.getHealth());
        assertEquals(20.0F, zombie.getHealth());
    }

    @Test
    void dimensionalNauseaGivesNauseaForTheTimeLeft() {
        ServerLevel level = level();
        Player player = at(new Player(level), 0.5, 100, 0.5);
        Mob zombie = at(new Mob(EntityType.ZOMBIE, level), 9.5, 100, 0.5);
        player.addEffect(new MobEffectInstance(ModMobEffects.DIMENSIONAL_NAUSEA, 100));
        zombie.addEffect(new MobEffectInstance(ModMobEffects.DIMENSIONAL_NAUSEA, 100));
        // One tick of a 100-tick dimensional nausea gives the player nausea lasting 100 ticks at
        // amplifier 3; the zombie gets none.
        tick(player, 1);
        tick(zombie, 1);
        MobEffectInstance nausea = player.getEffect(MobEffects.NAUSEA);
        assertEquals(100, nausea.getDuration());
        assertEquals(3, nausea.getAmplifier());
        assertNull(zombie.getEffect(MobEffects.NAUSEA));

        Player unread = at(new Player(level), 5.5, 100, 0.5);
        // Called directly with amplifier 0 on a player without the effect, it gives 140 ticks of
        // nausea.
        ModMobEffects.DIMENSIONAL_NAUSEA.get().applyEffectTick(level, unread, 0);
        assertEquals(140, unread.getEffect(MobEffects.NAUSEA).getDuration());
    }

    @Test
    void batteryFillsItsCubeAndBreaksWhole() {
        ServerLevel level = level();
        BlockPos origin = new BlockPos(10, 64, 20);
        Block battery = ModBlockDefinitions.DIM_BATTERY.get();
        level.setBlockAndUpdate(origin, battery.defaultBlockState());
        // Placing at origin fills the 2x2x2 cube from origin toward +X, +Y and +Z. Every part sets
        // ISPART, and EASTPOS, UPPOS and NORTHPOS are true on the parts offset by 1 in X, Y and Z
        // respectively.
        for (int x = 0; x < 2; x++) for (int y = 0; y < 2; y++) for (int z = 0; z < 2; z++) {
            BlockState part = level.getBlockState(origin.offset(x, y, z));
            assertSame(battery, part.getBlock());
            assertTrue(part.getValue(BigDimensionalBattery.ISPART));
            assertEquals(x == 1, part.getValue(BigDimensionalBattery.EASTPOS));
            assertEquals(y == 1, part.getValue(BigDimensionalBattery.UPPOS));
            assertEquals(z == 1, part.getValue(BigDimensionalBattery.NORTHPOS));
        }
        // Breaking one part, here (1, 1, 0), clears all eight and leaves the level with no blocks.
        level.destroyBlock(origin.offset(1, 1, 0), false);
        assertTrue(level.getBlocks().isEmpty());
    }

    @Test
    void batteryRemovesItselfWhereItsCubeIsTaken() {
        ServerLevel level = level();
        BlockPos origin = new BlockPos(10, 64, 20);
        BlockState stone = Blocks.STONE.defaultBlockState();
        // Stone east of origin takes one cell of the cube, so the battery removes itself and only
        // the stone is left.
        level.setBlockAndUpdate(origin.east(), stone);
        level.setBlockAndUpdate(origin, ModBlockDefinitions.DIM_BATTERY.get().defaultBlockState());
        assertTrue(level.getBlockState(origin).isAir());
        assertSame(stone, level.getBlockState(origin.east()));
        assertEquals(1, level.getBlocks().size());
    }

    @Test
    void saplingGrowsTheAberrantTreeFromBonemealOrRandomTicks() {
        ServerLevel level = level();
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockState sapling = ModBlockDefinitions.ABERRANT_SAPLING.get().defaultBlockState();
        level.setBlockAndUpdate(pos.below(), ModBlockDefinitions.ABERRANT_GRASS.get().defaultBlockState());
        level.setBlockAndUpdate(pos, sapling);
        // Seed 5 fixes the growth rolls in both halves of the test.
        level.setRandom(RandomSource.create(5));
        // growCrop only counts the stack down; which item it holds plays no part.
        ItemStack boneMeal = new ItemStack(Blocks.COBBLESTONE, 8);
        // The loop stops once the sapling has grown or all eight items in the stack are used.
        while (level.getBlockState(pos).getBlock() == sapling.getBlock() && !boneMeal.isEmpty()) {
            BoneMealItem.growCrop(boneMeal, level, pos);
        }
        assertSame(ModBlockDefinitions.ABERRANT_LOG.get(), level.getBlockState(pos).getBlock());
        assertTrue(level.getBlocks().values().stream().anyMatch(s -> s.is(ModBlockDefinitions.ABERRANT_LEAVES.get())));

        ServerLevel ticked = level();
        ticked.setBlockAndUpdate(pos.below(), ModBlockDefinitions.ABERRANT_GRASS.get().defaultBlockState());
        ticked.setBlockAndUpdate(pos, sapling);
        ticked.setRandom(RandomSource.create(5));
        boolean staged = false;
        // Random ticks go on until the sapling is gone. The sapling passes through STAGE 1 before
        // the tree grows, and staged records that it was seen.
        while (ticked.getBlockState(pos).is(sapling.getBlock())) {
            staged |= ticked.getBlockState(pos).getValue(BlockStateProperties.STAGE) == 1;
            ticked.randomTick(pos);
        }
        assertTrue(staged);
        assertSame(ModBlockDefinitions.ABERRANT_LOG.get(), ticked.getBlockState(pos).getBlock());
    }
}

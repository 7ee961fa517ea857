/*
 * Boots a client once and runs in-game client behaviour: joining a level, ticking, rendering
 * frames, opening menus and reading sound and particle state through the ClientRun harness. Each
 * test joins a level itself and logOut after each test leaves the client clear for the next. Tests
 * cover the dimensional nausea ramp and visuals, the level 0 light hum, the prune particle, the
 * chamber screen and chunk render layers, plus one freeze-counter check on a server built from the
 * client boot.
 */
package es.torrivel.relativedimensions.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.datattach.ModDataAttachments;
import es.torrivel.relativedimensions.effects.ModMobEffects;
import es.torrivel.relativedimensions.gui.ModMenuTypeDefinitions;
import es.torrivel.relativedimensions.gui.particlerebound.ParticleReboundChamberScreen;
import es.torrivel.relativedimensions.particles.ModParticleDefinitions;
import es.torrivel.relativedimensions.particles.PruneParticles;
import es.torrivel.relativedimensions.worldgen.dimensions.ModDimensionsDefinitions;

import launcher.ClientRun;
import launcher.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ARGB;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Tests share one booted client; options changed in a test must be set back before it ends.
 */
class ClientTest {
    @BeforeAll
    static void boot() {
        // Client boot also runs client setup, which the render-layer test depends on.
        Launcher.boot(Dist.CLIENT);
    }

    @AfterEach
    void logOut() {
        // Runs after every test so the next join starts from a logged-out client and old sounds
        // are stopped.
        ClientRun.logOut();
    }

    @Test
    void dimensionalNauseaRampsWobblesDrawsItsOverlayAndFades() {
        Minecraft mc = ClientRun.join(Level.OVERWORLD);
        // A few plain ticks give the baseline: 70 FOV, no roll and no overlay blits.
        ClientRun.tick(3);
        ClientRun.Frame calm = ClientRun.render(0.0F);
        assertEquals(70.0F, calm.fov());
        assertEquals(0.0F, calm.roll());
        assertTrue(calm.gui().blits().isEmpty());

        mc.player.addEffect(new MobEffectInstance(ModMobEffects.DIMENSIONAL_NAUSEA, 1000));
        // Intensity climbs by 0.01 per tick: 10 ticks give 0.1, and after 110 ticks it is held at
        // the cap of 0.75.
        ClientRun.tick(10);
        assertEquals(0.1F, mc.player.portalEffectIntensity, 1e-5);
        ClientRun.tick(100);
        assertEquals(0.75F, mc.player.portalEffectIntensity, 1e-6);

        ClientRun.Frame full = ClientRun.render(0.0F);
        // The wobble follows game time: FOV swings by sin of time times 0.04, with amplitude 7.5,
        // and roll by sin of 0.7 of that time, with amplitude 6.
        double time = mc.level.getGameTime() * 0.04F;
        assertEquals(70.0 + Math.sin(time) * 7.5, full.fov(), 1e-3);
        assertEquals(Math.sin(time * 0.7F) * 6.0, full.roll(), 1e-3);
        GuiGraphicsExtractor.Blit overlay = full.gui().blits().get(0);
        assertEquals(RenderPipelines.GUI_NAUSEA_OVERLAY, overlay.pipeline());
        assertEquals("minecraft:textures/misc/nausea.png", overlay.texture().toString());
        assertEquals(full.gui().guiWidth(), overlay.width());
        // The overlay tint keeps full alpha and scales the RGB of 0.2, 0.4, 0.2 by the 0.75
        // intensity.
        assertEquals(ARGB.colorFromFloat(1.0F, 0.2F * 0.75F, 0.4F * 0.75F, 0.2F * 0.75F), overlay.color());

        // The screen-effect option scales the wobble; at 0 nothing is drawn or moved.
        mc.options.screenEffectScale().set(0.5);
        // At half scale the FOV offset from 70 is exactly half the full-scale offset.
        assertEquals((full.fov() - 70.0F) / 2, ClientRun.render(0.0F).fov() - 70.0F, 1e-3);
        mc.options.screenEffectScale().set(0.0);
        ClientRun.Frame off = ClientRun.render(0.0F);
        assertEquals(70.0F, off.fov());
        assertTrue(off.gui().blits().isEmpty());
        // Restores the shared option so later tests render at full scale.
        mc.options.screenEffectScale().set(1.0);

        mc.player.removeEffect(ModMobEffects.DIMENSIONAL_NAUSEA);
        ClientRun.tick(10);
        // Fading is slower, 0.005 per tick: 0.75 drops to 0.7 after 10 ticks, and the remaining
        // 0.7 takes 140 more, so after 150 it is 0.
        assertEquals(0.7F, mc.player.portalEffectIntensity, 1e-5);
        ClientRun.tick(150);
        assertEquals(0.0F, mc.player.portalEffectIntensity);
        assertTrue(ClientRun.render(0.5F).gui().blits().isEmpty());
    }

    @Test
    void singlePlayerServerRunsTheFreezeCounter() {
        // Builds an overworld directly on the integrated server, to check that the counter also
        // runs there.
        ServerLevel level = new ServerLevel(Launcher.boot(Dist.CLIENT).server(), Level.OVERWORLD, null, -64, 384);
        Mob mob = new Mob(EntityType.PIG, level);
        mob.setPos(0.5, 64, 0.5);
        level.addFreshEntity(mob);
        mob.setData(ModDataAttachments.MY_FREEZE_TICKS, 200);
        level.tickNonPassenger(mob);
        // A counter of 200 ticks down to 199 and applies void bleed on that tick.
        assertEquals(199, mob.getData(ModDataAttachments.MY_FREEZE_TICKS));
        assertTrue(mob.hasEffect(ModMobEffects.VOID_BLEED));
    }

    /**
     * Joins level 0 and puts the player at a known spot so light distances are exact.
     */
    private static Minecraft joinLevelZero() {
        Minecraft mc = ClientRun.join(ModDimensionsDefinitions.BACKROOMS_L0_LEVEL_KEY);
        mc.player.setPos(0.5, 64, 0.5);
        return mc;
    }

    @Test
    void levelZeroHumFollowsTheNearestLightAndStopsOnLoggingOut() {
        Minecraft mc = joinLevelZero();
        // The light sits 8 blocks east of the player's column at the same height.
        BlockPos light = new BlockPos(8, 64, 0);
        mc.level.setBlockAndUpdate(light, ModBlockDefinitions.LEVEL0_LIGHT.get().defaultBlockState());
        int played = mc.getSoundManager().getPlayed().size();
        ClientRun.tick(1);
        // One tick starts exactly one new sound, the looping buzz.
        assertEquals(played + 1, mc.getSoundManager().getPlayed().size());
        SoundInstance buzz = mc.getSoundManager().getPlayed().get(played);
        assertEquals("relativedimensions:fluorescent_buzz_regular", buzz.getIdentifier().toString());
        assertTrue(buzz.isLooping());

        // 8 blocks away: the volume eases toward 1 - (8 - 6) / 9; the light is looked for every 5 ticks.
        ClientRun.tick(76);
        // With distance 8 the target is 1 - (8 - 6) / 9 = 7/9, about 0.778, reached within 0.005
        // after 77 ticks.
        assertEquals(7.0F / 9, buzz.getVolume(), 0.005);
        mc.level.removeBlock(light, false);
        float before = buzz.getVolume();
        // For three ticks after the light goes the volume still eases toward the old target,
        // because the light search has not run again yet.
        ClientRun.tick(3);
        assertTrue(buzz.getVolume() > before);
        ClientRun.tick(1);
        // The next search finds no light and the volume starts falling toward zero.
        assertTrue(buzz.getVolume() < before);
        ClientRun.tick(60);
        assertTrue(buzz.getVolume() < 0.01F);

        ClientRun.logOut();
        ClientRun.tick(1);
        assertFalse(mc.getSoundManager().isActive(buzz));
        // Logging out stops the loop without starting another sound.
        assertEquals(played + 1, mc.getSoundManager().getPlayed().size());
    }

    @Test
    void verticalDistanceToALightCountsOneAndAHalfTimes() {
        Minecraft mc = joinLevelZero();
        // The light is 5 blocks straight up, counted as 7.5, giving 1 - (7.5 - 6) / 9 = 1 - 1.5/9,
        // about 0.833.
        mc.level.setBlockAndUpdate(new BlockPos(0, 69, 0), ModBlockDefinitions.LEVEL0_LIGHT.get().defaultBlockState());
        ClientRun.tick(100);
        SoundInstance buzz = mc.getSoundManager().getPlayed().get(mc.getSoundManager().getPlayed().size() - 1);
        assertEquals(1 - 1.5F / 9, buzz.getVolume(), 0.005);
    }

    @Test
    void pruneParticleLivesTwentyTicksWithAWarmTintAndFriction() {
        Minecraft mc = ClientRun.join(Level.OVERWORLD);
        // A fixed level random makes the particle's random tint repeatable.
        mc.level.setRandom(RandomSource.create(7));
        Particle particle = mc.particleEngine.createParticle(ModParticleDefinitions.PRUNE_PARTICLES.get(), 0, 64, 0, 1, 0, 0);
        assertInstanceOf(PruneParticles.class, particle);
        assertEquals(20, particle.getLifetime());
        int color = ((PruneParticles) particle).getColor();
        // The color is read as ARGB: alpha, red and green at least 127 and blue at most 128.
        assertTrue((color >>> 24) >= 127 && (color >> 16 & 0xFF) >= 127 && (color >> 8 & 0xFF) >= 127);
        assertTrue((color & 0xFF) <= 128);

        particle.tick();
        particle.tick();
        // With x speed 1, the first tick moves 1 and the second 0.8, giving 1.8, so speed is kept
        // at 0.8 each tick.
        assertEquals(1.8, particle.getPos().x, 1e-6);
        for (int i = 0; i < 18; i++) {
            particle.tick();
        }
        // After 20 ticks the particle still lives; the 21st tick removes it.
        assertTrue(particle.isAlive());
        particle.tick();
        assertFalse(particle.isAlive());
    }

    @Test
    void openingTheChamberMenuOnTheClientGivesItsScreen() {
        Minecraft mc = ClientRun.join(Level.OVERWORLD);
        BlockPos pos = new BlockPos(2, 64, 2);
        mc.level.setBlockAndUpdate(pos, ModBlockDefinitions.PARTICLE_REBOUND_CHAMBER.get().defaultBlockState());
        RegistryFriendlyByteBuf data = RegistryFriendlyByteBuf.create(mc.level.registryAccess());
        // The block position is the extra data the menu type reads when the client opens the menu.
        data.writeBlockPos(pos);
        Screen screen = ClientRun.openMenu(ModMenuTypeDefinitions.PARTICLE_REBOUND_MENU.get(), 1, Component.literal("Chamber"), data);
        assertInstanceOf(ParticleReboundChamberScreen.class, screen);
        assertSame(screen, mc.screen);
        // The screen shows the menu that became the player's open container.
        assertSame(mc.player.containerMenu, ((ParticleReboundChamberScreen) screen).getMenu());
    }

    @Test
    void seeThroughBlocksAreTranslucentAfterClientSetup() {
        // The chamber and battery draw in the translucent chunk layer, while the plain aberrant
        // block stays solid.
        assertEquals(ChunkSectionLayer.TRANSLUCENT,
                ItemBlockRenderTypes.getChunkRenderType(ModBlockDefinitions.PARTICLE_REBOUND_CHAMBER.get().defaultBlockState()));
        assertEquals(ChunkSectionLayer.TRANSLUCENT,
                ItemBlockRenderTypes.getChunkRenderType(ModBlockDefinitions.DIM_BATTERY.get().defaultBlockState()));
        assertEquals(ChunkSectionLayer.SOLID,
                ItemBlockRenderTypes.getChunkRenderType(ModBlockDefinitions.ABERRANT_BLOCK.get().defaultBlockState()));
    }
}

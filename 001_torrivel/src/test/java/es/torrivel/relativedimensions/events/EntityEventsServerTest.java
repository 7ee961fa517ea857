/*
 * Checks the server-side handler that counts the freeze-ticks data attachment down on a mob each
 * tick and applies void bleed at a set point. Mobs are placed on a shared overworld with a chosen
 * counter and ticked one at a time, so each test can read the value after a known number of ticks.
 */
package es.torrivel.relativedimensions.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.datattach.ModDataAttachments;
import es.torrivel.relativedimensions.effects.ModMobEffects;

import launcher.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Mobs are spawned at different x positions so one test's sand does not reach another test's mob.
 */
class EntityEventsServerTest {
    private static ServerLevel level;

    @BeforeAll
    static void boot() {
        // A server level built on the dedicated-server boot, shared by both tests.
        level = new ServerLevel(Launcher.boot(Dist.DEDICATED_SERVER).server(), Level.OVERWORLD, null, -64, 384);
    }

    /**
     * Spawns a pig at the given x, at height 64, with the freeze counter preset.
     */
    private static Mob mob(double x, int freezeTicks) {
        Mob mob = new Mob(EntityType.PIG, level);
        mob.setPos(x, 64, 0.5);
        level.addFreshEntity(mob);
        mob.setData(ModDataAttachments.MY_FREEZE_TICKS, freezeTicks);
        return mob;
    }

    @Test
    void freezeCounterDecaysOutsideSandAndBleedsOnceAt200() {
        // From 201 the first tick gives 200 without bleed; the tick that starts at 200 gives 199
        // and an 80-tick void bleed.
        Mob mob = mob(0.5, 201);
        level.tickNonPassenger(mob);
        assertEquals(200, mob.getData(ModDataAttachments.MY_FREEZE_TICKS));
        assertFalse(mob.hasEffect(ModMobEffects.VOID_BLEED));
        level.tickNonPassenger(mob);
        assertEquals(199, mob.getData(ModDataAttachments.MY_FREEZE_TICKS));
        assertEquals(80, mob.getEffect(ModMobEffects.VOID_BLEED).getDuration());
        // 250 more ticks from 199 end at 0, so the counter stops at zero instead of going
        // negative.
        for (int i = 0; i < 250; i++) level.tickNonPassenger(mob);
        assertEquals(0, mob.getData(ModDataAttachments.MY_FREEZE_TICKS));
    }

    @Test
    void freezeCounterHoldsInsideSand() {
        level.setBlockAndUpdate(new BlockPos(10, 64, 0), ModBlockDefinitions.ABERRANT_SAND.get().defaultBlockState());
        // The mob starts at 50 inside a sand block placed at x 10.
        Mob mob = mob(10.5, 50);
        level.tickNonPassenger(mob);
        // The sand itself counts up by one; the handler takes nothing off.
        assertEquals(51, mob.getData(ModDataAttachments.MY_FREEZE_TICKS));
    }
}

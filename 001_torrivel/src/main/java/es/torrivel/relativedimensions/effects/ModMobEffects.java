/*
 * Registers two harmful mob effects, each with its colour, in a deferred register. The static
 * block then hands both holders to ModMobEffectDefintions. registerEffects must run on the event
 * bus for the effects to exist.
 */
package es.torrivel.relativedimensions.effects;

import es.torrivel.relativedimensions.effects.aberrant.sword.DimensionalShift;
import es.torrivel.relativedimensions.effects.aberrant.sword.VoidBleed;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMobEffects {
    private static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, "relativedimensions");

    public static final DeferredHolder<MobEffect, MobEffect> VOID_BLEED = MOB_EFFECTS.register("void_bleed",
            () -> new VoidBleed(MobEffectCategory.HARMFUL, 0x1A0B2E));
    public static final DeferredHolder<MobEffect, MobEffect> DIMENSIONAL_NAUSEA = MOB_EFFECTS.register("dimensional_nausea",
            () -> new DimensionalShift(MobEffectCategory.HARMFUL, 0x6B2FA3));

    static {
        // The holders are handed over when the class loads, before the register fires, so the
        // definitions class gets holders that resolve only after registration.
        ModMobEffectDefintions.initVoidBleed(VOID_BLEED);
        ModMobEffectDefintions.initDimNausea(DIMENSIONAL_NAUSEA);
    }

    public static void registerEffects(IEventBus bus) {
        MOB_EFFECTS.register(bus);
    }
}

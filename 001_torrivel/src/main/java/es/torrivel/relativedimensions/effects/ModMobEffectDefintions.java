/*
 * Holds two effect slots that stay empty until their init methods pass in suppliers, so other code
 * can hold the fields before the effects exist.
 */
package es.torrivel.relativedimensions.effects;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;

public class ModMobEffectDefintions {

    /**
     * Empty until the matching init method supplies the effect.
     */
    public static final OnceSupplier<MobEffect> VOID_BLEED = new OnceSupplier<>();
    /**
     * Filled by initDimNausea.
     */
    public static final OnceSupplier<MobEffect> DIMENSIONAL_NAUSEA = new OnceSupplier<>();

    public static void initVoidBleed(Supplier<MobEffect> effect){
       VOID_BLEED.set( effect);
    }

    public static void initDimNausea(Supplier<MobEffect> effect){
       DIMENSIONAL_NAUSEA.set(effect);
    }
}

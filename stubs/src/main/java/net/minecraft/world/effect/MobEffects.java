// Stand-in for Minecraft's MobEffects: the vanilla effects the mod uses.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class MobEffects {
    /**
     * These are plain effects with no behaviour; unlike the game, nothing here lifts an entity
     * under levitation.
     */
    public static final Holder<MobEffect> LEVITATION = register("levitation", new MobEffect(MobEffectCategory.HARMFUL, 0xCEFFFF));
    public static final Holder<MobEffect> NAUSEA = register("nausea", new MobEffect(MobEffectCategory.HARMFUL, 0x551D4A));

    private MobEffects() {
    }

    private static Holder<MobEffect> register(String name, MobEffect effect) {
        ResourceKey<MobEffect> key = ResourceKey.create(Registries.MOB_EFFECT, Identifier.withDefaultNamespace(name));
        Registry.register(BuiltInRegistries.MOB_EFFECT, key, effect);
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
    }
}

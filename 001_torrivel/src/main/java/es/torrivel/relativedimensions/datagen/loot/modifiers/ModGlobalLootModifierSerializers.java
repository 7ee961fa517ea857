/*
 * Collects the codecs of the mod's global loot modifiers in a deferred register keyed by name. The
 * static block queues four entries when the class loads. register attaches the deferred register
 * to the event bus so the entries are created during registration.
 */
package es.torrivel.relativedimensions.datagen.loot.modifiers;

import com.mojang.serialization.MapCodec;

import es.torrivel.relativedimensions.datagen.loot.modifiers.AberrantPickaxe.MiningAberrantismModifier;
import es.torrivel.relativedimensions.datagen.loot.modifiers.AberrantPickaxe.MiningDimensionalShiftModifier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModGlobalLootModifierSerializers {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "relativedimensions");

    static {
        // Each entry is a supplier, so the codec field is read only when the registry fires; the
        // names are the type ids that loot modifier data refers to.
        LOOT_MODIFIER_SERIALIZERS.register("mining_dimensional_shift_modifier", () -> MiningDimensionalShiftModifier.CODEC);
        LOOT_MODIFIER_SERIALIZERS.register("mining_aberrantism_modifier", () -> MiningAberrantismModifier.CODEC);
        LOOT_MODIFIER_SERIALIZERS.register("sapling_aberrantism_modifier", () -> SaplingAberrantismModifier.CODEC);
        LOOT_MODIFIER_SERIALIZERS.register("add_item_list_on_chance", () -> AddItemListOnChance.CODEC);
    }

    public static void register(IEventBus eventBus) {
        LOOT_MODIFIER_SERIALIZERS.register(eventBus);
    }
}

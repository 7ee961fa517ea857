// Stand-in for NeoForge's LootModifierManager: the global loot modifiers the server loaded, by id, in load order.
package net.neoforged.neoforge.common.loot;

import net.minecraft.resources.Identifier;

import java.util.Map;

public class LootModifierManager {
    private static LootModifierManager current = new LootModifierManager(Map.of());

    private final Map<Identifier, IGlobalLootModifier> modifiers;

    public LootModifierManager(Map<Identifier, IGlobalLootModifier> modifiers) {
        this.modifiers = modifiers;
    }

    /** The server's manager, which NeoForge's loot hook runs. */
    public static LootModifierManager current() {
        return current;
    }

    public static void setCurrent(LootModifierManager manager) {
        current = manager;
    }

    public Map<Identifier, IGlobalLootModifier> getAllLootMods() {
        return modifiers;
    }
}

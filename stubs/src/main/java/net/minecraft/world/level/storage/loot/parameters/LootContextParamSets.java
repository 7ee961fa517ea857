// Stand-in for Minecraft's LootContextParamSets: the parameter sets of block and chest loot tables.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.ContextKeySet;

import java.util.Set;

public final class LootContextParamSets {
    public static final ContextKeySet BLOCK = new ContextKeySet(Set.of(LootContextParams.BLOCK_STATE));
    public static final ContextKeySet CHEST = new ContextKeySet(Set.of());

    private LootContextParamSets() {
    }
}

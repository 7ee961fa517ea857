// Stand-in for Minecraft's LootContextParams: the loot context parameters the mod reads.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Only two of Minecraft's loot context parameters are defined here.
 */
public final class LootContextParams {
    public static final ContextKey<ItemInstance> TOOL = new ContextKey<>(Identifier.withDefaultNamespace("tool"));
    public static final ContextKey<BlockState> BLOCK_STATE = new ContextKey<>(Identifier.withDefaultNamespace("block_state"));

    private LootContextParams() {
    }
}

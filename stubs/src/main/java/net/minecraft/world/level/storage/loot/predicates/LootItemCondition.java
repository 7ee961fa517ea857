// Stand-in for Minecraft's LootItemCondition: a test of a loot context, written with its type under "condition".
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

import java.util.Map;
import java.util.function.Predicate;

public interface LootItemCondition extends Predicate<LootContext> {
    /**
     * Only NeoForge's loot_table_id condition can be encoded or decoded here; Minecraft resolves
     * condition types through its registry.
     */
    Map<Identifier, MapCodec<? extends LootItemCondition>> TYPES =
            Map.of(Identifier.fromNamespaceAndPath("neoforge", "loot_table_id"), LootTableIdCondition.CODEC);
    Codec<LootItemCondition> DIRECT_CODEC = Identifier.CODEC.dispatch("condition",
            condition -> TYPES.entrySet().stream().filter(e -> e.getValue() == condition.codec()).findFirst().orElseThrow().getKey(),
            TYPES::get);

    MapCodec<? extends LootItemCondition> codec();

    interface Builder {
        LootItemCondition build();
    }
}

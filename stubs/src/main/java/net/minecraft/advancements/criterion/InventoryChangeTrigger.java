// Stand-in for Minecraft's InventoryChangeTrigger: met when the player's inventory holds the items.
package net.minecraft.advancements.criterion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public class InventoryChangeTrigger extends SimpleCriterionTrigger<InventoryChangeTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    /** Each item is one predicate of the "items" list, written as {"items": id}. */
    public record TriggerInstance(Optional<ContextAwarePredicate> player, List<Item> items)
            implements SimpleCriterionTrigger.SimpleInstance {
        /**
         * Only item ids are encoded, and the player condition is never written; vanilla's item
         * predicates also allow count, component and slot checks.
         */
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                BuiltInRegistries.ITEM.byNameCodec().fieldOf("items").codec().listOf().fieldOf("items").forGetter(TriggerInstance::items)
        ).apply(instance, items -> new TriggerInstance(Optional.empty(), items)));

        public static Criterion<TriggerInstance> hasItems(ItemLike... items) {
            return CriteriaTriggers.INVENTORY_CHANGED.createCriterion(
                    new TriggerInstance(Optional.empty(), Arrays.stream(items).map(ItemLike::asItem).toList()));
        }
    }
}

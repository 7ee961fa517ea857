/*
 * A global loot modifier that adds a fixed list of items to the loot being generated, gated by one
 * random roll. The whole list is added or nothing is. Each item gets its own random stack size
 * between min_count and max_count. Instances are built through CODEC from JSON, as
 * ModGlobalLootModifiers generates them, and conditions inherited from LootModifier decide which
 * loot tables reach doApply.
 */
package es.torrivel.relativedimensions.datagen.loot.modifiers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public class AddItemListOnChance extends LootModifier {
    private final List<Item> items;
    /**
     * Probability in [0,1] that the list is added at all; 0 never adds, 1 or more always does.
     */
    private final float chance;
    private final int minCount;
    private final int maxCount;

    protected AddItemListOnChance(LootItemCondition[] conditionsIn, List<Item> items, float chance, int minCount, int maxCount) {
        super(conditionsIn);
        this.items    = items;
        this.chance   = chance;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }


    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // An empty list skips the random roll entirely, so no RandomSource values are consumed.
        if (this.items.isEmpty()) return generatedLoot;
        RandomSource random = context.getRandom();
        // nextFloat is in [0,1), so with chance 0.01 about 1% of rolls pass; one roll covers every
        // item in the list.
        if (random.nextFloat() >= this.chance) return  generatedLoot;

        // adjust maxCount if it is less than minCount
        int min = this.minCount;
        // With min_count 3 and max_count 1, max becomes 3 and every item gets exactly 3.
        int max = this.maxCount < min ? min : this.maxCount;

        for (Item item : this.items) {
            int count;
            if (min == max) {
                count = min;
            } else {
                // nextInt(bound) is in [0, bound), so min 2 and max 4 gives nextInt(3) + 2, which
                // is 2, 3 or 4.
                count = random.nextInt( max - min + 1) + min;
            }
            // A zero or negative count, possible when min_count is 0 or below, adds no stack for
            // that item.
            if (count > 0) {
                generatedLoot.add(new ItemStack(item, count));
            }
        }
        return generatedLoot;
    }

    /**
     * Serialized fields are the conditions from codecStart plus items as registry names, chance,
     * min_count and max_count; all four are required.
     */
    public static final MapCodec<AddItemListOnChance> CODEC = RecordCodecBuilder.mapCodec(instance ->
            codecStart(instance)
                    .and(BuiltInRegistries.ITEM.byNameCodec().listOf().fieldOf("items").forGetter(m -> m.items))
                    .and(Codec.FLOAT.fieldOf("chance").forGetter(m -> m.chance))
                    .and(Codec.INT.fieldOf("min_count").forGetter(m -> m.minCount))
                    .and(Codec.INT.fieldOf("max_count").forGetter(m -> m.maxCount))
                    .apply(instance, AddItemListOnChance::new)
    );

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}

/*
 * Global loot modifier that, when leaves other than aberrant leaves drop a sapling, may swap the
 * entire drop for one aberrant sapling. Its only conditions come from codecStart, so it relies on
 * the block state check in doApply to ignore non-block loot.
 */
package es.torrivel.relativedimensions.datagen.loot.modifiers;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class SaplingAberrantismModifier extends LootModifier {
    /**
     * Chance per sapling stack in the drop, not per drop.
     */
    private static final double SHIFTING_CHANCES = 0.10;
    public static final MapCodec<SaplingAberrantismModifier> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        return codecStart(instance).apply(instance, SaplingAberrantismModifier::new);
    });

    public SaplingAberrantismModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext lootContext) {
        // Chests, mobs and other non-block loot supply no block state, so the null check lets them
        // through unchanged.
        BlockState block = lootContext.getOptionalParameter(LootContextParams.BLOCK_STATE);

        // Aberrant leaves are excluded, so their drops are left as generated.
        if (block != null && block.is(BlockTags.LEAVES) && block.getBlock() != ModBlockDefinitions.ABERRANT_LEAVES.get()) {
            for(ItemStack itemStack : generatedLoot) {
                // Each sapling stack rolls on its own; with two sapling stacks the drop shifts
                // with chance 1 - 0.9 × 0.9 = 0.19.
                if (itemStack.is(ItemTags.SAPLINGS) && lootContext.getRandom().nextDouble() < SHIFTING_CHANCES) {
                    // Replace the whole drop with a single aberrant sapling
                    generatedLoot.clear();
                    generatedLoot.add(new ItemStack(ModBlockDefinitions.ABERRANT_SAPLING.get()));
                    // The break is required: after clear() the for-each iterator would throw
                    // ConcurrentModificationException on its next step.
                    break;
                }
            }
        }

        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}

/*
 * Rewrites block-breaking loot when the tool is the aberrant pick. Ore blocks drop a single
 * aberrant ore, and other pickaxe-mineable blocks drop a single aberrant mineraloid. Blocks tagged
 * as aberrant, and blocks outside both tags, keep whatever loot the table produced.
 */
package es.torrivel.relativedimensions.datagen.loot.modifiers.AberrantPickaxe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.blocks.ModBlockTags;
import es.torrivel.relativedimensions.items.ModItemDefinitions;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class MiningAberrantismModifier extends LootModifier {
    /**
     * The codec carries only the base loot-modifier conditions, so the serialized form has no
     * fields of its own.
     */
    public static final MapCodec<MiningAberrantismModifier> CODEC = RecordCodecBuilder.mapCodec(
            instance -> LootModifier.codecStart(instance).apply(instance, MiningAberrantismModifier::new)
    );

    public MiningAberrantismModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {


        ItemInstance tool = context.getOptionalParameter(LootContextParams.TOOL);
        BlockState block = context.getOptionalParameter(LootContextParams.BLOCK_STATE);

        // Both parameters are optional in a loot context, so contexts without a tool or block
        // state, such as non-block loot, pass through untouched.
        if (tool == null || block == null) return generatedLoot;

        if (!tool.is(ModItemDefinitions.ABERRANT_PICK.get())) return generatedLoot;

        // The ore test runs first, so a block that is both an ore and pickaxe-mineable yields
        // aberrant ore rather than mineraloid. Clearing before adding replaces every generated
        // stack with exactly one item.
        if (block.is(Tags.Blocks.ORES) && !block.is(ModBlockTags.ABERRANT_BLOCK)) {
            generatedLoot.clear();
            generatedLoot.add(new ItemStack(ModBlockDefinitions.ABERRANT_ORE.get()));
        }else if (block.is(BlockTags.MINEABLE_WITH_PICKAXE) && !block.is(ModBlockTags.ABERRANT_BLOCK)) {
            generatedLoot.clear();
            generatedLoot.add(new ItemStack(ModBlockDefinitions.ABERRANT_MINERALOID.get()));
        }

        return generatedLoot;
    }

    /**
     * {@return the codec used to serialize this modifier}
     */
    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}

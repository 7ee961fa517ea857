/*
 * Generates block loot tables for data generation: generate() registers one table per block,
 * mostly self-drops, while the ore and the leaves get built tables. createCustomOreDrop composes
 * the Silk Touch, count, Fortune and explosion-decay steps for the ore, using the registries held
 * by the base class. getKnownBlocks lists every block registered in ModBlocks.BLOCKS, and the base
 * provider checks that each one received a table in generate(). A newly registered block therefore
 * needs an entry here, or data generation fails.
 */
package es.torrivel.relativedimensions.datagen.loot.tables.tables;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.blocks.ModBlocks;
import es.torrivel.relativedimensions.items.ModItemDefinitions;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import org.jetbrains.annotations.NotNull;

public class ModLootTables extends BlockLootSubProvider {

    public ModLootTables(HolderLookup.Provider lookupProvider) {
        // The empty set means no item is exempt from explosion decay. Enabling every feature flag
        // means no block is skipped as disabled.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), lookupProvider);
    }

    /**
     * Sapling chance for the leaves, indexed by Fortune level 0 to 3. Without Fortune, a leaf
     * block yields a sapling with chance 0.005, one in 200; at Fortune III the chance is 0.01, one
     * in 100.
     */
    protected static final float @NotNull [] REDUCED_LEAVES_SAPLING_CHANCES = new float[]{
            0.005F, 0.00625F, 0.008333334F, 0.01F
    };

    @Override
    protected void generate() {
        // The lambda's block argument is not used; the ore block is passed explicitly.
        // Unenchanted, the table yields 2 to 4 shards before the Fortune bonus.
        add(ModBlockDefinitions.ABERRANT_ORE.get(),
                block -> createCustomOreDrop(ModBlockDefinitions.ABERRANT_ORE.get(),
                        ModItemDefinitions.ABERRANT_SHARD.get().asItem(), 2, 4));

        dropSelf(ModBlockDefinitions.ABERRANT_BLOCK.get());
        dropSelf(ModBlockDefinitions.ABERRANT_MINERALOID.get());
        dropSelf(ModBlockDefinitions.ABERRANT_LOG.get());
        dropSelf(ModBlockDefinitions.ABERRANT_WOOD.get());
        dropSelf(ModBlockDefinitions.ABERRANT_STRIPPED_LOG.get());
        dropSelf(ModBlockDefinitions.ABERRANT_STRIPPED_WOOD.get());
        dropSelf(ModBlockDefinitions.ABERRANT_PLANK.get());
        // createLeavesDrops supplies the leaves' usual handling; this call only chooses the
        // sapling block and its chance table.
        add(
                ModBlockDefinitions.ABERRANT_LEAVES.get(),
                (leavesBlock) -> this.createLeavesDrops(leavesBlock, ModBlockDefinitions.ABERRANT_SAPLING.get(), REDUCED_LEAVES_SAPLING_CHANCES
                ));
        dropSelf(ModBlockDefinitions.ABERRANT_SAPLING.get());
        dropSelf(ModBlockDefinitions.ABERRANT_GRASS.get());
        dropSelf(ModBlockDefinitions.ABERRANT_DIRT.get());
        dropSelf(ModBlockDefinitions.ABERRANT_SAND.get());

        dropSelf(ModBlockDefinitions.PARTICLE_REBOUND_CHAMBER.get());
        dropSelf(ModBlockDefinitions.DIM_BATTERY.get());
    }

    /**
     * With Silk Touch the block itself drops. Otherwise the count is rolled uniformly in [min,
     * max], then raised by the Fortune ore bonus, then reduced by explosion decay. For example,
     * min 2 and max 4 give 2 to 4 items with no Fortune and possibly more with it.
     */
    protected LootTable.@NotNull Builder createCustomOreDrop(Block block, Item dropItem, float min, float max) {
        // Both lookups throw if the enchantment registry or Fortune is missing from the registries
        // given to the constructor.
        HolderLookup<Enchantment> holderlookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        Holder<Enchantment> holder = holderlookup.getOrThrow(Enchantments.FORTUNE);
        return this.createSilkTouchDispatchTable(
                block,
                this.applyExplosionDecay(
                        block,
                        LootItem.lootTableItem(dropItem)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(min, max)))
                                .apply(ApplyBonusCount.addOreBonusCount(holder))
                )
        );
    }

    @Override
    protected @NotNull Iterable<Block> getKnownBlocks() {
        // Streams the registered holders and unwraps each one to its Block for the base provider's
        // coverage check.
        return ModBlocks.BLOCKS.getEntries().stream().map(Holder::value)::iterator;
    }
}

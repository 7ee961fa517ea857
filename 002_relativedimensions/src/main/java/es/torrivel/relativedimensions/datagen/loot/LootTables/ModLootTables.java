/*
 * Block loot provider for the mod's blocks. The generate step assigns a table to each block in
 * turn. Most blocks go through a single inherited call that takes only the block. The ore goes
 * through createCustomOreDrop, and the leaves go through a lambda that also names the sapling.
 * getKnownBlocks reports every entry of ModBlocks.BLOCKS as the set the base class compares these
 * assignments against.
 */
package es.torrivel.relativedimensions.datagen.loot.LootTables;

import es.torrivel.relativedimensions.blocks.ModBlocks;
import es.torrivel.relativedimensions.items.ModItems;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

public class ModLootTables extends BlockLootSubProvider {
    public ModLootTables() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        // The ore's drop count is drawn uniformly between 2.00 and 4.00 shards, and the bonus step
        // in createCustomOreDrop then adjusts it.
        m_246481_(ModBlocks.ABERRANT_ORE.get(), block -> createCustomOreDrop(ModBlocks.ABERRANT_ORE.get(),
                ModItems.ABERRANT_SHARD.get().m_5456_(), 2.00f, 4.00f));

        m_245724_(ModBlocks.ABERRANT_BLOCK.get());
        m_245724_(ModBlocks.ABERRANT_MINERALOID.get());
        m_245724_(ModBlocks.ABERRANT_LOG.get());
        m_245724_(ModBlocks.ABERRANT_WOOD.get());

        m_245724_(ModBlocks.STRIPPED_ABERRANT_LOG.get());
        m_245724_(ModBlocks.STRIPPED_ABERRANT_WOOD.get());

        m_245724_(ModBlocks.ABERRANT_PLANK.get());

        m_246481_(ModBlocks.ABERRANT_LEAVES.get(), block -> m_246047_(block,
                ModBlocks.ABERRANT_SAPLING.get(), f_244509_));

        m_245724_(ModBlocks.ABERRANT_SAPLING.get());

        m_245724_(ModBlocks.ABERRANT_GRASS.get());
        m_245724_(ModBlocks.ABERRANT_DIRT.get());
        m_245724_(ModBlocks.ABERRANT_SNOWY_GRASS.get());

        m_245724_(ModBlocks.PARTICLE_REBOUND_CHAMBER.get());
        m_245724_(ModBlocks.BIG_DIMENSIONAL_BATTERY.get());
    }

    protected LootTable.Builder createCustomOreDrop(Block pBlock, Item drop, float min, float max) {
        // Builds one LootItem of drop and sets its count from a uniform range from min to max. It
        // then applies ApplyBonusCount for Enchantments.f_44987_. Inherited helpers wrap the chain
        // twice with pBlock, and the cast matches the entry type the outer helper takes.
        return m_247502_(pBlock, (LootPoolEntryContainer.Builder<?>) m_246108_(pBlock, LootItem.m_79579_(drop)
                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(min, max)))
                .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // The method reference yields a new iterator, and so a fresh stream, each time the
        // Iterable is walked, so callers may iterate it more than once; each RegistryObject is
        // resolved with get at that moment.
        return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}

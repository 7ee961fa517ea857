/*
 * Data generator that writes the mod's global loot modifier JSON files. start() registers four
 * modifiers by name. Two have no loot conditions, so they run on every loot table and do their own
 * filtering; they are only loaded when the mod itself is loaded. The other two are limited to the
 * pillager outpost chest and carry no load condition.
 */
package es.torrivel.relativedimensions.datagen.loot.modifiers;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.datagen.loot.modifiers.AberrantPickaxe.MiningDimensionalShiftModifier;
import es.torrivel.relativedimensions.items.ModItemDefinitions;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.conditions.ModLoadedCondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class ModGlobalLootModifiers extends GlobalLootModifierProvider {

    public ModGlobalLootModifiers(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, "relativedimensions");
    }

    @Override
    protected void start() {
        // An empty LootItemCondition array means this modifier sees every loot table.
        this.add("mining_dimshift_glm",
                new MiningDimensionalShiftModifier(new LootItemCondition[0]),
                List.of(new ModLoadedCondition("relativedimensions"))
        );
        this.add("sapling_corruptible_glm",
                new SaplingAberrantismModifier(new LootItemCondition[0]),
                List.of(new ModLoadedCondition("relativedimensions"))
        );
        // Plank and stick items are read through .get() here, so those registry entries must
        // already exist when the provider runs start().
        this.add("outpost_block_aberrant_planks",
                new AddItemListOnChance(
                        new LootItemCondition[]{
                            LootTableIdCondition.builder(
                                    Identifier.fromNamespaceAndPath("minecraft","chests/pillager_outpost")
                            ).build()
                        }, List.of(ModBlockDefinitions.ABERRANT_PLANK.get().asItem()), 0.01f, 1, 3),
                new ICondition[0]);
        // About 5% of outpost chests gain two to four aberrant sticks; this roll is independent of
        // the planks roll, so a chest can get both.
        this.add("outpost_block_aberrant_stick",
                new AddItemListOnChance(
                        new LootItemCondition[]{
                                LootTableIdCondition.builder(
                                        Identifier.fromNamespaceAndPath("minecraft","chests/pillager_outpost")
                                ).build()
                        }, List.of(ModItemDefinitions.ABERRANT_STICK.get().asItem()), 0.05f, 2, 4),
                new ICondition[0]);
    }


}

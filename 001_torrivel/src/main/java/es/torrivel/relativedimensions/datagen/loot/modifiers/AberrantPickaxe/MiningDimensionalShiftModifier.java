/*
 * Randomly alters block drops when the aberrant pick breaks a block. One roll out of 100 gates
 * everything. On a hit, a second roll may replace the drop of a pickaxe-mineable block with one
 * item from getRandomItem, which draws a candidate from each of six rarity tiers and then chooses
 * among them by weight. Otherwise, ores not tagged as needing an aberrant tool become aberrant
 * ore, and blocks tagged as aberrantable stone become aberrant mineraloid. Tier pools are rebuilt
 * from block tags in the level's registry on every call, and all randomness comes from the loot
 * context's random source.
 */
package es.torrivel.relativedimensions.datagen.loot.modifiers.AberrantPickaxe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.blocks.ModBlockTags;
import es.torrivel.relativedimensions.items.ModItemDefinitions;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.loot.LootModifier;

public class MiningDimensionalShiftModifier extends LootModifier {

    /**
     * Both chances are percentages compared against nextInt(100), which yields 0 to 99, so a value
     * of 15 means rolls 0 through 14 succeed.
     */
    private static final int SHIFTING_CHANCE = 15;   // chance de cambiar el drop
    /**
     * The shift roll is made only after this roll succeeds, so a random item needs both to pass:
     * 25% × 15% = 3.75% of breaks of pickaxe-mineable blocks.
     */
    private static final int ABERRANTING_CHANCE = 25; // chance de que el pico aberrante altere el drop

    public static final MapCodec<MiningDimensionalShiftModifier> CODEC =
            RecordCodecBuilder.mapCodec(inst -> codecStart(inst)
                    .apply(inst, MiningDimensionalShiftModifier::new));

    public MiningDimensionalShiftModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext context) {
        ItemInstance tool = context.getOptionalParameter(LootContextParams.TOOL);
        BlockState block = context.getOptionalParameter(LootContextParams.BLOCK_STATE);

        // Loot generated without a tool or block state, as for non-block tables, is returned
        // unchanged.
        if( tool == null || block == null ) return loot;
        if (!tool.is(ModItemDefinitions.ABERRANT_PICK.get())) return loot;

        if (context.getRandom().nextInt(100) < ABERRANTING_CHANCE) {
            // When the shift roll fails, or succeeds on a block that is not pickaxe-mineable,
            // control falls to the ore and stone conversions below.
            if (context.getRandom().nextInt(100) < SHIFTING_CHANCE && block.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
                loot.clear();
                loot.add(new ItemStack(getRandomItem(context)));
            } else {
                // Ores tagged as needing an aberrant tool are left out here and keep their normal
                // drops. A block that is both an ore and aberrantable stone always takes this ore
                // branch.
                if (block.is(Tags.Blocks.ORES) && !block.is(ModBlockTags.NEEDS_ABERRANT_TOOL)) {
                    loot.clear();
                    loot.add(new ItemStack(ModBlockDefinitions.ABERRANT_ORE.get()));
                    return loot;
                }
                else if(block.is(ModBlockTags.STONE_ABERRANTABLE)){
                    loot.clear();
                    loot.add(new ItemStack(ModBlockDefinitions.ABERRANT_MINERALOID.get()));
                }
            }
        }


        return loot;
    }

    @Override
    public MapCodec<? extends LootModifier> codec() {
        return CODEC;
    }

    /**
     * Builds one candidate per tier before choosing, so every call draws from the random source
     * for all six pools and queries the registry for each tag, whichever tier wins. The weights
     * sum to 100 and read as percents. For example, a roll of 90 passes the running sums 48 and 88
     * and stops at 94.8, returning the rare candidate.
     */
    private Item getRandomItem(LootContext context) {
        RandomSource rand = context.getRandom();

        // Probabilidades por rareza
        List<WeightedItem<Item>> weightedItems = new ArrayList<>();
        weightedItems.add(new WeightedItem<>(randomFromCommon(context, rand),   48.0)); // Common
        weightedItems.add(new WeightedItem<>(randomFromUncommon(context, rand), 40.0)); // Uncommon
        weightedItems.add(new WeightedItem<>(randomFromRare(context, rand),    6.8));  // Rare
        weightedItems.add(new WeightedItem<>(randomFromEpic(context, rand),    4.2));  // Epic
        weightedItems.add(new WeightedItem<>(randomFromLegendary(context, rand), 0.9101)); // Legendary
        weightedItems.add(new WeightedItem<>(randomFromAlmostImpossible(context, rand), 0.0899)); // Almost impossible

        return selectWeighted(weightedItems, rand);
    }

    /**
     * Each tag lookup contributes every block item in that tag, so a tag with many members
     * outweighs a single hard-coded block in this pool's uniform pick.
     */
    private Item randomFromCommon(LootContext ctx, RandomSource rand) {
        List<Item> pool = new ArrayList<>();

        // Tags comunes
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.COBBLESTONES));
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.GRAVELS));
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.SANDS));
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.END_STONES));

        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.NETHERRACKS));
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.GLASS_BLOCKS));
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.ORES_COPPER));
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.ORES_COAL));

        pool.add(Blocks.DIRT.asItem());
        pool.add(Blocks.TUFF.asItem());

        pool.add(Blocks.SOUL_SOIL.asItem());
        pool.add(Blocks.SOUL_SAND.asItem());
        pool.add(Blocks.BLACKSTONE.asItem());

        pool.add(Blocks.WARPED_PLANKS.asItem());
        pool.add(Blocks.MANGROVE_PLANKS.asItem());
        pool.add(Blocks.DARK_OAK_PLANKS.asItem());
        pool.add(Blocks.CHERRY_PLANKS.asItem());
        pool.add(Blocks.ACACIA_PLANKS.asItem());
        pool.add(Blocks.BIRCH_PLANKS.asItem());
        pool.add(Blocks.SPRUCE_PLANKS.asItem());
        pool.add(Blocks.OAK_PLANKS.asItem());
        pool.add(Blocks.CRIMSON_PLANKS.asItem());

        return pick(pool, rand);
    }

    /**
     * Mixes tag-derived ores, bookshelves and logs with fixed wool colours and the mod's plank and
     * stick. A tag with no members simply adds nothing to the pool.
     */
    private Item randomFromUncommon(LootContext ctx, RandomSource rand) {
        List<Item> pool = new ArrayList<>();

        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.ORES_IRON));
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.ORES_COAL));
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.BOOKSHELVES));

        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.ORES_LAPIS));
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.ORES_REDSTONE));

        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.NATURAL_LOGS));

        pool.add(Blocks.COAL_BLOCK.asItem());
        pool.add(Blocks.COPPER_BLOCK.asItem());

        pool.add(ModBlockDefinitions.ABERRANT_PLANK.get().asItem());
        pool.add(ModItemDefinitions.ABERRANT_STICK.get().asItem());

        pool.add(Blocks.COAL_BLOCK.asItem());

        pool.add(Blocks.ORANGE_WOOL.asItem());
        pool.add(Blocks.MAGENTA_WOOL.asItem());
        pool.add(Blocks.LIGHT_BLUE_WOOL.asItem());
        pool.add(Blocks.YELLOW_WOOL.asItem());
        pool.add(Blocks.LIME_WOOL.asItem());
        pool.add(Blocks.PINK_WOOL.asItem());
        pool.add(Blocks.GRAY_WOOL.asItem());
        pool.add(Blocks.LIGHT_GRAY_WOOL.asItem());
        pool.add(Blocks.CYAN_WOOL.asItem());
        pool.add(Blocks.PURPLE_WOOL.asItem());
        pool.add(Blocks.BLUE_WOOL.asItem());
        pool.add(Blocks.BROWN_WOOL.asItem());
        pool.add(Blocks.GREEN_WOOL.asItem());
        pool.add(Blocks.RED_WOOL.asItem());
        pool.add(Blocks.BLACK_WOOL.asItem());

        return pick(pool, rand);
    }

    /**
     * As in every tier, the result is one uniformly chosen entry. The tier's weight in
     * getRandomItem decides only whether this candidate is the one returned.
     */
    private Item randomFromRare(LootContext ctx, RandomSource rand) {
        List<Item> pool = new ArrayList<>();

        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.ORES_GOLD));
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.ORES_REDSTONE));
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.ORES_EMERALD));
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.ORES_QUARTZ));
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.ORES_GOLD));

        pool.add(Blocks.LAPIS_BLOCK.asItem());
        pool.add(Blocks.IRON_BLOCK.asItem());

        pool.add(Blocks.OAK_LOG.asItem());
        pool.add(Blocks.SPRUCE_LOG.asItem());
        pool.add(Blocks.BIRCH_LOG.asItem());
        pool.add(Blocks.ACACIA_LOG.asItem());
        pool.add(Blocks.CHERRY_LOG.asItem());
        pool.add(Blocks.DARK_OAK_LOG.asItem());
        pool.add(Blocks.MANGROVE_LOG.asItem());

        pool.add(Blocks.WHITE_WOOL.asItem());
        pool.add(Blocks.MANGROVE_LOG.asItem());

        pool.add(Blocks.ORANGE_WOOL.asItem());
        pool.add(Blocks.MAGENTA_WOOL.asItem());
        pool.add(Blocks.LIGHT_BLUE_WOOL.asItem());
        pool.add(Blocks.YELLOW_WOOL.asItem());
        pool.add(Blocks.LIME_WOOL.asItem());
        pool.add(Blocks.PINK_WOOL.asItem());
        pool.add(Blocks.GRAY_WOOL.asItem());
        pool.add(Blocks.LIGHT_GRAY_WOOL.asItem());

        pool.add(Blocks.EMERALD_BLOCK.asItem());
        pool.add(Blocks.LODESTONE.asItem());

        pool.add(Blocks.LAPIS_BLOCK.asItem());
        pool.add(Blocks.REDSTONE_BLOCK.asItem());
        pool.add(Blocks.BOOKSHELF.asItem());

        pool.add(Blocks.NETHER_BRICKS.asItem());
        pool.add(Blocks.NETHER_WART_BLOCK.asItem());
        pool.add(Blocks.PRISMARINE.asItem());

        pool.add(ModBlockDefinitions.ABERRANT_SAPLING.get().asItem());
        pool.add(ModBlockDefinitions.ABERRANT_LOG.get().asItem());


        return pick(pool, rand);
    }

    private Item randomFromEpic(LootContext ctx, RandomSource rand) {
        List<Item> pool = new ArrayList<>();

        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.OBSIDIANS));
        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.ORES_DIAMOND));

        pool.add(Blocks.EMERALD_BLOCK.asItem());
        pool.add(Blocks.GOLD_BLOCK.asItem());
        pool.add(Blocks.QUARTZ_BLOCK.asItem());
        pool.add(Blocks.SHULKER_BOX.asItem());

        return pick(pool, rand);
    }

    private Item randomFromLegendary(LootContext ctx, RandomSource rand) {
        List<Item> pool = new ArrayList<>();

        pool.addAll(itemsFromBlockTag(ctx, Tags.Blocks.ORES_NETHERITE_SCRAP));

        pool.add(Blocks.NETHER_GOLD_ORE.asItem());
        pool.add(Blocks.BEDROCK.asItem());
        pool.add(Blocks.END_PORTAL_FRAME.asItem());
        pool.add(Blocks.ANCIENT_DEBRIS.asItem());

        return pick(pool, rand);
    }

    /**
     * Holds only fixed blocks, so this pool needs no registry lookup and never reaches the
     * cobblestone fallback.
     */
    private Item randomFromAlmostImpossible(LootContext ctx, RandomSource rand) {
        List<Item> pool = new ArrayList<>();

        pool.add(Blocks.NETHERITE_BLOCK.asItem());
        pool.add(Blocks.DIAMOND_BLOCK.asItem());


        return pick(pool, rand);
    }

    // --- Helpers ---

    private static List<Item> itemsFromBlockTag(LootContext ctx, TagKey<Block> tag) {
        // Resolves the tag against the block registry of the level the loot is generated in. A tag
        // with no binding gives an empty Optional and therefore an empty list. Blocks with no item
        // form, whose asItem is air, are filtered out so they can never be dropped.
        var registry = ctx.getLevel().registryAccess().lookupOrThrow(Registries.BLOCK);
        return registry.get(tag)
                .map(set -> set.stream()
                        .map(h -> h.value().asItem())
                        .filter(i -> i != Items.AIR)
                        .toList())
                .orElse(List.of());
    }

    private static Item pick(List<Item> items, RandomSource rand) {
        // Uniform choice by index, so repeated entries raise an item's odds. An empty pool falls
        // back to cobblestone rather than calling nextInt(0), which would throw.
        return items.isEmpty() ? Items.COBBLESTONE : items.get(rand.nextInt(items.size()));
    }

    private static <T> T selectWeighted(List<WeightedItem<T>> items, RandomSource rand) {
        double totalWeight = items.stream().mapToDouble(w -> w.weight).sum();
        // Weights need not sum to 1 because the roll is scaled to their total. Since nextDouble
        // gives values in [0, 1), the roll stays below the total.
        double roll = rand.nextDouble() * totalWeight;
        double cumulative = 0.0;
        for (WeightedItem<T> wi : items) {
            cumulative += wi.weight;
            // Using <= makes each entry own the interval ending at its running sum. With weights
            // 48 and 40, rolls up to 48 pick the first entry and rolls in (48, 88] pick the
            // second.
            if (roll <= cumulative) return wi.item;
        }
        // Reached only if floating-point summation leaves the last running sum slightly below the
        // roll, and then the first entry is returned. An empty list would throw here.
        return items.get(0).item;
    }

    /**
     * Immutable pairing of a value with its relative weight, whose fields selectWeighted reads
     * directly.
     */
    private static class WeightedItem<T> {
        final T item;
        final double weight;

        WeightedItem(T item, double weight) {
            this.item = item;
            this.weight = weight;
        }
    }

}

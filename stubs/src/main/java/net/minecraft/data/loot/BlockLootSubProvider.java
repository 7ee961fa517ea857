// Stand-in for Minecraft's BlockLootSubProvider: the block loot table helpers, and the check that every known block
// that has a loot table gets one.
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final HolderLookup.Provider registries;
    protected final Set<Item> explosionResistant;
    protected final FeatureFlagSet enabledFeatures;
    private final Map<ResourceKey<LootTable>, LootTable.Builder> map = new HashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
        this.enabledFeatures = enabledFeatures;
        this.registries = registries;
    }

    protected abstract void generate();

    protected Iterable<Block> getKnownBlocks() {
        return BuiltInRegistries.BLOCK;
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        generate();
        // Every known block with a loot table is checked here, whatever the enabled features.
        // Minecraft's provider checks only blocks enabled by enabledFeatures, so a table left out
        // for a disabled block throws here but not there.
        for (Block block : getKnownBlocks()) {
            block.getLootTable().ifPresent(key -> {
                LootTable.Builder table = map.remove(key);
                if (table == null) {
                    throw new IllegalStateException(String.format("Missing loottable '%s' for '%s'", key.identifier(), BuiltInRegistries.BLOCK.getKey(block)));
                }
                output.accept(key, table);
            });
        }
        if (!map.isEmpty()) {
            throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
        }
    }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) {
        add(block, factory.apply(block));
    }

    protected void add(Block block, LootTable.Builder table) {
        map.put(block.getLootTable().orElseThrow(() -> new IllegalStateException(block + " has no loot table")), table);
    }

    protected void dropSelf(Block block) {
        add(block, createSingleItemTable(block));
    }

    public LootTable.Builder createSingleItemTable(ItemLike item) {
        // survives_explosion is added even for items in explosionResistant, here and on the
        // sapling drop in createLeavesDrops. Minecraft leaves that condition off for such items.
        return LootTable.lootTable().withPool(pool(LootItem.lootTableItem(item), survivesExplosion()));
    }

    protected LootItem.Builder applyExplosionDecay(ItemLike item, LootItem.Builder entry) {
        return explosionResistant.contains(item.asItem()) ? entry : entry.apply(() -> typed("function", "explosion_decay"));
    }

    protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        return LootTable.lootTable().withPool(pool(LootItem.lootTableItem(block).when(hasSilkTouch()).otherwise(otherwise)));
    }

    /** The leaves with shears or silk touch; otherwise the sapling, by the fortune level's chance. */
    protected LootTable.Builder createLeavesDrops(Block leaves, Block sapling, float... chances) {
        JsonObject shears = typed("condition", "match_tool");
        JsonObject items = new JsonObject();
        items.addProperty("items", "minecraft:shears");
        shears.add("predicate", items);
        JsonObject shearsOrSilk = typed("condition", "any_of");
        JsonArray terms = new JsonArray();
        terms.add(shears);
        terms.add(hasSilkTouch());
        shearsOrSilk.add("terms", terms);
        JsonObject bonus = typed("condition", "table_bonus");
        bonus.addProperty("enchantment", Enchantments.FORTUNE.identifier().toString());
        JsonArray chanceList = new JsonArray();
        for (float chance : chances) {
            chanceList.add(chance);
        }
        bonus.add("chances", chanceList);
        LootItem.Builder saplingDrop = LootItem.lootTableItem(sapling).when(survivesExplosion()).when(bonus);
        // The table has only the leaves-or-sapling pool. Minecraft's createLeavesDrops also adds a
        // pool that drops sticks when neither shears nor silk touch are used.
        return LootTable.lootTable().withPool(pool(LootItem.lootTableItem(leaves).when(shearsOrSilk).otherwise(saplingDrop)));
    }

    private JsonObject hasSilkTouch() {
        JsonObject enchantment = new JsonObject();
        enchantment.addProperty("enchantments", Enchantments.SILK_TOUCH.identifier().toString());
        JsonObject levels = new JsonObject();
        levels.addProperty("min", 1);
        enchantment.add("levels", levels);
        JsonArray enchantments = new JsonArray();
        enchantments.add(enchantment);
        JsonObject predicates = new JsonObject();
        predicates.add("minecraft:enchantments", enchantments);
        JsonObject predicate = new JsonObject();
        predicate.add("predicates", predicates);
        JsonObject json = typed("condition", "match_tool");
        json.add("predicate", predicate);
        return json;
    }

    private static JsonObject survivesExplosion() {
        return typed("condition", "survives_explosion");
    }

    private static JsonObject typed(String key, String type) {
        JsonObject json = new JsonObject();
        json.addProperty(key, "minecraft:" + type);
        return json;
    }

    private static JsonObject pool(LootPoolEntryContainer.Builder<?> entry, JsonObject... conditions) {
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1.0);
        JsonArray entries = new JsonArray();
        entries.add(entry.build());
        pool.add("entries", entries);
        if (conditions.length > 0) {
            JsonArray list = new JsonArray();
            for (JsonObject condition : conditions) {
                list.add(condition);
            }
            pool.add("conditions", list);
        }
        pool.addProperty("bonus_rolls", 0.0);
        return pool;
    }
}

/*
 * Generates item tag data. Mod tags group the aberrant tools, fuels and other mod items, and
 * vanilla tags let the aberrant charcoal act as coal and fuel. Block entries go through asItem(),
 * so each tag holds the block's item form rather than the block itself.
 */
package es.torrivel.relativedimensions.datagen.tags;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.items.ModItemDefinitions;
import es.torrivel.relativedimensions.items.ModItemTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import org.jetbrains.annotations.NotNull;

public class ModItemTagGenerator extends IntrinsicHolderTagsProvider<Item> {

    public ModItemTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        // The key comes from the item's built-in registry holder.
        super(output, Registries.ITEM, lookupProvider, item -> item.builtInRegistryHolder().key());
    }

    /**
     * Each tag() call appends to its tag, so entries for one tag can be split across calls.
     */
    @Override
    protected void addTags(HolderLookup.@NotNull Provider lookupProvider) {
        // General tags
        tag(ModItemTags.ABERRANT_ITEM)
                .add(ModItemDefinitions.ABERRANT_PICK.get())
                .add(ModItemDefinitions.ABERRANT_AXE.get())
                .add(ModItemDefinitions.ABERRANT_SWORD.get());

        // Mixes item forms of the aberrant wood blocks with the charcoal item.
        tag(ModItemTags.ABERRANT_FUEL)
                .add(ModBlockDefinitions.ABERRANT_LEAVES.get().asItem())
                .add(ModBlockDefinitions.ABERRANT_WOOD.get().asItem())
                .add(ModBlockDefinitions.ABERRANT_PLANK.get().asItem())
                .add(ModBlockDefinitions.ABERRANT_LEAVES.get().asItem())
                .add(ModBlockDefinitions.ABERRANT_LOG.get().asItem())
                .add(ModBlockDefinitions.ABERRANT_STRIPPED_LOG.get().asItem())
                .add(ModBlockDefinitions.ABERRANT_STRIPPED_WOOD.get().asItem())
                .add(ModItemDefinitions.ABERRANT_CHARCOAL.get());

        // Lists exactly two mod items; TVA_ITEM below lists one.
        tag(ModItemTags.AVID_TP_ITEMS)
                .add(ModItemDefinitions.AVID_SDPT.get())
                .add(ModItemDefinitions.TRANSMAT_BEAM_EMITTER.get());
        tag(ModItemTags.TVA_ITEM)
                .add(ModItemDefinitions.WEIRD_BATON.get());

        // Vanilla compatibility tags
        tag(ItemTags.COALS)
                .add(ModItemDefinitions.ABERRANT_CHARCOAL.get());
        // Together with COALS above, these vanilla tags let the charcoal stand in for coal
        // wherever vanilla reads them. Furnace minecarts accept it as fuel, and brewing stands
        // burn it.
        tag(ItemTags.FURNACE_MINECART_FUEL)
                .add(ModItemDefinitions.ABERRANT_CHARCOAL.get());
        tag(ItemTags.BREWING_FUEL)
                .add(ModItemDefinitions.ABERRANT_CHARCOAL.get());
    }
}

/*
 * Adds this mod's items and blocks to vanilla creative tabs. The build event fires once per tab,
 * so each branch matches a single tab key and appends that tab's entries. Some items are listed in
 * more than one tab.
 */
package es.torrivel.relativedimensions.events;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.items.ModItemDefinitions;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(modid = "relativedimensions")
public class VanillaCreativeTabs {

    @SubscribeEvent
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The axe and sword are added here and again under COMBAT; each event covers only one tab,
        // so both tabs list them.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ModItemDefinitions.ABERRANT_AXE.get());
            event.accept(ModItemDefinitions.ABERRANT_SWORD.get());
            event.accept(ModItemDefinitions.ABERRANT_PICK.get());
            event.accept(ModItemDefinitions.ABERRANT_WASTE.get());
        }

        if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(ModItemDefinitions.ABERRANT_AXE.get());
            event.accept(ModItemDefinitions.ABERRANT_SWORD.get());
            event.accept(ModItemDefinitions.WEIRD_BATON.get());

        }

        // PARTICLE_REBOUND_CHAMBER is the only mod block added to functional blocks.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(ModBlockDefinitions.PARTICLE_REBOUND_CHAMBER.get());
        }

        // Entries appear in the order accepted, so log, wood and plank stay grouped.
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            event.accept(ModBlockDefinitions.ABERRANT_LOG.get());
            event.accept(ModBlockDefinitions.ABERRANT_WOOD.get());
            event.accept(ModBlockDefinitions.ABERRANT_PLANK.get());
        }

        // Charcoal and ingot go with the crafting ingredients.
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(ModItemDefinitions.ABERRANT_CHARCOAL.get());
            event.accept(ModItemDefinitions.ABERRANT_INGOT.get());
        }

        // Sapling and leaves sit with the natural blocks.
        if (event.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
            event.accept(ModBlockDefinitions.ABERRANT_SAPLING.get());
            event.accept(ModBlockDefinitions.ABERRANT_LEAVES.get());

        }

    }
}

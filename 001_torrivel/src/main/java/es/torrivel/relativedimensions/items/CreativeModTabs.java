/*
 * Defines four creative tabs in a deferred register. Each tab goes through registerTab with a
 * name, an icon supplier and a display-items lambda. The supplier it returns is passed to the
 * matching init method of CreativeModTabDefinitions. Tabs are built only when the register fires,
 * and their contents are listed when the game asks the lambda for display items.
 */
package es.torrivel.relativedimensions.items;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the mod's creative tabs and hands each one to CreativeModTabDefinitions.
 */
public class CreativeModTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "relativedimensions");

    static {
        // The teleport items are whatever the AVID_TP_ITEMS tag holds once tags are loaded.
        CreativeModTabDefinitions.initAvidTPItemsTab(registerTab("avid_tp_items", ModItemDefinitions.AVID_SDPT,
                (parameters, output) -> {
                    // If the tag is absent from the item registry, ifPresent skips it and the tab
                    // shows only the baton.
                    BuiltInRegistries.ITEM.get(ModItemTags.AVID_TP_ITEMS)
                            .ifPresent(items -> items.forEach(item -> output.accept(item.value())));
                    // The baton is accepted after the tag's items, so it shows last in this tab.
                    output.accept(ModItemDefinitions.WEIRD_BATON.get());
                }));
        CreativeModTabDefinitions.initDimEnviromentTab(registerTab("dimensional_environment", ModBlockDefinitions.ABERRANT_BLOCK,
                (parameters, output) -> {
                    // Items appear in the order they are accepted: the blocks first, then the
                    // aberrant materials, tools and byproducts.
                    output.accept(ModBlockDefinitions.ABERRANT_BLOCK.get());
                    output.accept(ModBlockDefinitions.ABERRANT_ORE.get());
                    output.accept(ModBlockDefinitions.ABERRANT_MINERALOID.get());
                    output.accept(ModBlockDefinitions.ABERRANT_SAPLING.get());
                    output.accept(ModBlockDefinitions.ABERRANT_PLANK.get());
                    output.accept(ModBlockDefinitions.ABERRANT_LOG.get());
                    output.accept(ModBlockDefinitions.ABERRANT_WOOD.get());
                    output.accept(ModBlockDefinitions.ABERRANT_STRIPPED_LOG.get());
                    output.accept(ModBlockDefinitions.ABERRANT_STRIPPED_WOOD.get());
                    output.accept(ModBlockDefinitions.ABERRANT_LEAVES.get());
                    output.accept(ModBlockDefinitions.ABERRANT_DIRT.get());
                    output.accept(ModBlockDefinitions.ABERRANT_GRASS.get());
                    output.accept(ModBlockDefinitions.ABERRANT_SAND.get());
                    output.accept(ModBlockDefinitions.PARTICLE_REBOUND_CHAMBER.get());
                    output.accept(ModBlockDefinitions.DIM_BATTERY.get());

                    // Accepting the same item twice in one tab throws, so an item listed among the
                    // blocks above must not be listed again here.
                    output.accept(ModItemDefinitions.ABERRANT_SHARD.get());
                    output.accept(ModItemDefinitions.ABERRANT_INGOT.get());
                    output.accept(ModItemDefinitions.ABERRANT_STICK.get());
                    output.accept(ModItemDefinitions.ABERRANT_SWORD.get());
                    output.accept(ModItemDefinitions.ABERRANT_PICK.get());
                    output.accept(ModItemDefinitions.ABERRANT_AXE.get());
                    output.accept(ModItemDefinitions.ABERRANT_CHARCOAL.get());
                    output.accept(ModItemDefinitions.ABERRANT_WASTE.get());
                }));
        // The icon is the avid insignia, which this tab also lists.
        CreativeModTabDefinitions.initAvidDecor(registerTab("avid_decor", ModItemDefinitions.AVID_INSIGNIA,
                (parameters, output) -> {
                    output.accept(ModItemDefinitions.TVA_INSIGNIA.get());
                    output.accept(ModItemDefinitions.AVID_INSIGNIA.get());
                }));
        // The backrooms tab's icon is the level-0 base wall, the first block it lists.
        CreativeModTabDefinitions.initBackroomsTab(registerTab("backrooms_tab", ModBlockDefinitions.LEVEL0_BASE_WALL,
                (parameters, output) -> {
                    output.accept(ModBlockDefinitions.LEVEL0_BASE_WALL.get());
                    output.accept(ModBlockDefinitions.LEVEL0_CEILING.get());
                    output.accept(ModBlockDefinitions.LEVEL0_CARPET.get());
                    output.accept(ModBlockDefinitions.LEVEL0_LIGHT.get());
                }));
    }

    /**
     * The title key is "creativetab.relativedimensions." plus the tab's name.
     */
    private static Supplier<CreativeModeTab> registerTab(String name, Supplier<? extends ItemLike> icon,
            CreativeModeTab.DisplayItemsGenerator items) {
        // The builder runs inside the supplier, so the title, icon and items are bound only when
        // the register fires. The icon's item is fetched only when the icon stack is made.
        return CREATIVE_MODE_TABS.register(name, () -> CreativeModeTab.builder()
                .title(Component.translatable("creativetab.relativedimensions." + name))
                .icon(() -> new ItemStack(icon.get()))
                .displayItems(items)
                .build());
    }

    /**
     * Must be called with the mod event bus for the tabs to be registered.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}

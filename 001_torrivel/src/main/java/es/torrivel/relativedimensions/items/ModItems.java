/*
 * Registers the mod's items in one deferred register. The static block builds each entry through
 * registerItem, which wraps the item factory in a supplier that sets the item id. The returned
 * supplier goes to the matching ModItemDefinitions init method. Items exist only after register
 * hands ITEMS to the event bus.
 */
package es.torrivel.relativedimensions.items;

import es.torrivel.relativedimensions.items.multidimensional.BrokenPruningBaton;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the mod's items under the "relativedimensions" namespace. Block items are added to
 * ITEMS by ModBlocks.
 */
public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("relativedimensions");

    static {
        ModItemDefinitions.initAberrantShard(registerItem("aberrant_shard", Item::new));
        ModItemDefinitions.initAberrantIngot(registerItem("aberrant_ingot", Item::new));
        ModItemDefinitions.initAberrantStick(registerItem("aberrant_stick", Item::new));
        // The sword gets the iron tool material through Properties.sword, with 3.0 attack damage
        // and -2.4 attack speed, on a plain Item.
        ModItemDefinitions.initAberrantSword(registerItem("aberrant_sword", p -> new Item(p.sword(ToolMaterial.IRON, 3.0F, -2.4F))));
        // The pickaxe likewise gets the iron material through Properties.pickaxe, with 1.0 damage
        // and -2.8 speed.
        ModItemDefinitions.initAberrantPick(registerItem("aberrant_pick", p -> new Item(p.pickaxe(ToolMaterial.IRON, 1.0F, -2.8F))));
        // The axe is an AxeItem so it keeps axe behaviour such as stripping logs; its properties
        // are passed last.
        ModItemDefinitions.initAberrantAxe(registerItem("aberrant_axe", p -> new AxeItem(ToolMaterial.IRON, 6.0F, -3.1F, p)));
        ModItemDefinitions.initAberrantCharcoal(registerItem("aberrant_charcoal", Item::new));
        ModItemDefinitions.initAberrantWaste(registerItem("aberrant_waste", Item::new));

        ModItemDefinitions.initAvidSDPT(registerItem("avid_sdpt", Item::new));
        ModItemDefinitions.initAvidTransmatBE(registerItem("transmat_beam_emitter", Item::new));
        // BrokenPruningBaton is built from the same id-bearing properties, so its constructor must
        // take Item.Properties.
        ModItemDefinitions.initWeridbaton(registerItem("weird_baton", BrokenPruningBaton::new));
        ModItemDefinitions.initInsigniaTVA(registerItem("tva_insignia", Item::new));
        ModItemDefinitions.initInsigniaAvid(registerItem("avid_insignia", Item::new));
    }

    /**
     * The id given to setId must match the name the item is registered under.
     */
    private static Supplier<Item> registerItem(String name, Function<Item.Properties, ? extends Item> item) {
        // A fresh Properties is made for each item inside the supplier, so no two items share
        // properties.
        return ITEMS.register(name, () -> item.apply(new Item.Properties()
                .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("relativedimensions", name)))));
    }

    /**
     * Must be called with the mod event bus.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}

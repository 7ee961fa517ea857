/*
 * Registers the particle rebound menu type with a deferred register for the menu registry. The
 * static initializer passes a method reference to the holder's get into the shared definitions
 * class, so the menu type is looked up when that supplier is called. register must receive the mod
 * event bus, or the deferred entries are never created.
 */
package es.torrivel.relativedimensions.gui;

import es.torrivel.relativedimensions.gui.particlerebound.ParticleReboundChamberMenu;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.IContainerFactory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
  public static final DeferredRegister<MenuType<?>> MENUS =
      DeferredRegister.create(BuiltInRegistries.MENU, "relativedimensions");

  static {
    // hand the registered menu type to the shared definitions holder
    ModMenuTypeDefinitions.initParticleReboundMenu(
        registerMenuType(ParticleReboundChamberMenu::new, "particle_rebound_menu")::get);
  }

  private static <T extends net.minecraft.world.inventory.AbstractContainerMenu>
      DeferredHolder<MenuType<?>, MenuType<T>> registerMenuType(
          IContainerFactory<T> factory, String name) {
    // The lambda builds the MenuType only when the registry asks for it; VANILLA_SET means it
    // needs no extra feature flag.
    return MENUS.register(name, () -> new MenuType<>(factory, FeatureFlags.VANILLA_SET));
  }

  public static void register(IEventBus eventBus) {
    MENUS.register(eventBus);
  }
}

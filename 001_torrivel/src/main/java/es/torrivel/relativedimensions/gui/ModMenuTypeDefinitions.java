/*
 * Keeps the particle rebound menu type in a static holder, which registration code fills and
 * client screen code reads.
 */
package es.torrivel.relativedimensions.gui;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.world.inventory.MenuType;

public class ModMenuTypeDefinitions {
  public static final OnceSupplier<MenuType<?>> PARTICLE_REBOUND_MENU = new OnceSupplier<>();

  public static void initParticleReboundMenu(Supplier<MenuType<?>> menuType) {
    PARTICLE_REBOUND_MENU.set(menuType);
  }
}

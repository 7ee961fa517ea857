/*
 * Gives four creative tabs static holders that other code reads. Each holder is filled by its own
 * init method with a supplier handed in during registration. Each holder starts empty and gets its
 * supplier only through the matching init call.
 */
package es.torrivel.relativedimensions.items;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;

public class CreativeModTabDefinitions {
  public static final OnceSupplier<CreativeModeTab> AVID_TP_ITEMS = new OnceSupplier<>();
  public static final OnceSupplier<CreativeModeTab> DIMENSIONAL_ENVIRONMENT =
      new OnceSupplier<>();
  public static final OnceSupplier<CreativeModeTab> AVID_DECOR = new OnceSupplier<>();
  public static final OnceSupplier<CreativeModeTab> BACKROOMS_TAB = new OnceSupplier<>();

  public static void initAvidTPItemsTab(Supplier<CreativeModeTab> tabSupplier) {
    AVID_TP_ITEMS.set(tabSupplier);
  }

  /**
   * Fills DIMENSIONAL_ENVIRONMENT; callers must use the method name exactly as it is spelled.
   */
  public static void initDimEnviromentTab(Supplier<CreativeModeTab> tabSupplier) {
    DIMENSIONAL_ENVIRONMENT.set(tabSupplier);
  }

  public static void initBackroomsTab(Supplier<CreativeModeTab> tabSupplier) {
    BACKROOMS_TAB.set(tabSupplier);
  }

  public static void initAvidDecor(Supplier<CreativeModeTab> tabSupplier) {
    AVID_DECOR.set(tabSupplier);
  }
}

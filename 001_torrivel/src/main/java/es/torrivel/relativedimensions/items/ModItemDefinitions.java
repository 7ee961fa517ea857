package es.torrivel.relativedimensions.items;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

/**
 * Item holders that other code reads instead of the registration class; each one stays unset until
 * its init method is called.
 */
public class ModItemDefinitions {

  /**
   * Aberrant material, its tools and its by-products.
   */
  public static final OnceSupplier<Item> ABERRANT_SHARD = new OnceSupplier<>();
  public static final OnceSupplier<Item> ABERRANT_INGOT = new OnceSupplier<>();
  public static final OnceSupplier<Item> ABERRANT_STICK = new OnceSupplier<>();
  public static final OnceSupplier<Item> ABERRANT_SWORD = new OnceSupplier<>();
  public static final OnceSupplier<Item> ABERRANT_PICK = new OnceSupplier<>();
  public static final OnceSupplier<Item> ABERRANT_AXE = new OnceSupplier<>();
  public static final OnceSupplier<Item> ABERRANT_SHOVEL = new OnceSupplier<>();
  public static final OnceSupplier<Item> ABERRANT_HOE = new OnceSupplier<>();
  public static final OnceSupplier<Item> ABERRANT_CHARCOAL = new OnceSupplier<>();
  public static final OnceSupplier<Item> ABERRANT_WASTE = new OnceSupplier<>();

  /**
   * Devices and insignia, set by their own init methods.
   */
  public static final OnceSupplier<Item> AVID_SDPT = new OnceSupplier<>();
  public static final OnceSupplier<Item> TRANSMAT_BEAM_EMITTER = new OnceSupplier<>();
  public static final OnceSupplier<Item> WEIRD_BATON = new OnceSupplier<>();
  public static final OnceSupplier<Item> TVA_INSIGNIA = new OnceSupplier<>();
  public static final OnceSupplier<Item> AVID_INSIGNIA = new OnceSupplier<>();

  /**
   * Each init takes a supplier rather than an item, so the item is only fetched when the holder is
   * read after registration. The parameter holds items despite its name.
   */
  public static void initAberrantShard(Supplier<Item> blockSupplier) {
    ABERRANT_SHARD.set(blockSupplier);
  }

  public static void initAberrantIngot(Supplier<Item> blockSupplier) {
    ABERRANT_INGOT.set(blockSupplier);
  }

  public static void initAberrantStick(Supplier<Item> blockSupplier) {
    ABERRANT_STICK.set(blockSupplier);
  }

  public static void initAberrantSword(Supplier<Item> blockSupplier) {
    ABERRANT_SWORD.set(blockSupplier);
  }

  public static void initAberrantPick(Supplier<Item> blockSupplier) {
    ABERRANT_PICK.set(blockSupplier);
  }

  public static void initAberrantAxe(Supplier<Item> blockSupplier) {
    ABERRANT_AXE.set(blockSupplier);
  }

  public static void initAberrantShovel(Supplier<Item> blockSupplier) {
    ABERRANT_SHOVEL.set(blockSupplier);
  }

  public static void initAberrantHoe(Supplier<Item> blockSupplier) {
    ABERRANT_HOE.set(blockSupplier);
  }

  public static void initAvidSDPT(Supplier<Item> blockSupplier) {
    AVID_SDPT.set(blockSupplier);
  }

  public static void initAvidTransmatBE(Supplier<Item> blockSupplier) {
    TRANSMAT_BEAM_EMITTER.set(blockSupplier);
  }

  public static void initAberrantCharcoal(Supplier<Item> blockSupplier) {
    ABERRANT_CHARCOAL.set(blockSupplier);
  }

  public static void initAberrantWaste(Supplier<Item> blockSupplier) {
    ABERRANT_WASTE.set(blockSupplier);
  }

  public static void initWeridbaton(Supplier<Item> blockSupplier) {
    WEIRD_BATON.set(blockSupplier);
  }

  public static void initInsigniaTVA(Supplier<Item> blockSupplier) {
    TVA_INSIGNIA.set(blockSupplier);
  }

  public static void initInsigniaAvid(Supplier<Item> blockSupplier) {
    AVID_INSIGNIA.set(blockSupplier);
  }
}

/*
 * Keeps fifteen static item holders that other classes read, one per item, each filled by its own
 * init method with a supplier from registration. The ten aberrant material and tool holders come
 * first and the other five follow. The init methods run in a slightly different order, and several
 * of their names do not match their fields.
 */
package es.torrivel.relativedimensions.items;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class ModItemDefinitions {

  /**
   * The ten ABERRANT_ holders cover materials, tools, charcoal and waste.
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
   * The init methods for these five holders are named differently from the fields, so find each
   * setter by the field it writes, not by its name.
   */
  public static final OnceSupplier<Item> AVID_SDPT = new OnceSupplier<>();
  public static final OnceSupplier<Item> TRANSMAT_BEAM_EMITTER = new OnceSupplier<>();
  public static final OnceSupplier<Item> WEIRD_BATON = new OnceSupplier<>();
  public static final OnceSupplier<Item> TVA_INSIGNIA = new OnceSupplier<>();
  public static final OnceSupplier<Item> AVID_INSIGNIA = new OnceSupplier<>();

  /**
   * Each init takes a supplier rather than an item, so the item is only fetched when the holder is
   * read after registration.
   */
  public static void initAberrantShard(Supplier<Item> itemSupplier) {
    ABERRANT_SHARD.set(itemSupplier);
  }

  public static void initAberrantIngot(Supplier<Item> itemSupplier) {
    ABERRANT_INGOT.set(itemSupplier);
  }

  public static void initAberrantStick(Supplier<Item> itemSupplier) {
    ABERRANT_STICK.set(itemSupplier);
  }

  public static void initAberrantSword(Supplier<Item> itemSupplier) {
    ABERRANT_SWORD.set(itemSupplier);
  }

  public static void initAberrantPick(Supplier<Item> itemSupplier) {
    ABERRANT_PICK.set(itemSupplier);
  }

  public static void initAberrantAxe(Supplier<Item> itemSupplier) {
    ABERRANT_AXE.set(itemSupplier);
  }

  public static void initAberrantShovel(Supplier<Item> itemSupplier) {
    ABERRANT_SHOVEL.set(itemSupplier);
  }

  public static void initAberrantHoe(Supplier<Item> itemSupplier) {
    ABERRANT_HOE.set(itemSupplier);
  }

  public static void initAvidSDPT(Supplier<Item> itemSupplier) {
    AVID_SDPT.set(itemSupplier);
  }

  /**
   * Fills TRANSMAT_BEAM_EMITTER, which is not named after this method.
   */
  public static void initAvidTransmatBE(Supplier<Item> itemSupplier) {
    TRANSMAT_BEAM_EMITTER.set(itemSupplier);
  }

  /**
   * Charcoal and waste are set after the tool entries here, although their fields sit with the
   * other aberrant holders.
   */
  public static void initAberrantCharcoal(Supplier<Item> itemSupplier) {
    ABERRANT_CHARCOAL.set(itemSupplier);
  }

  public static void initAberrantWaste(Supplier<Item> itemSupplier) {
    ABERRANT_WASTE.set(itemSupplier);
  }

  /**
   * Fills WEIRD_BATON; callers must use the method name initWeridbaton exactly as it is spelled.
   */
  public static void initWeridbaton(Supplier<Item> itemSupplier) {
    WEIRD_BATON.set(itemSupplier);
  }

  /**
   * Fills TVA_INSIGNIA; the two parts of the name are in the reverse order from the field.
   */
  public static void initInsigniaTVA(Supplier<Item> itemSupplier) {
    TVA_INSIGNIA.set(itemSupplier);
  }

  public static void initInsigniaAvid(Supplier<Item> itemSupplier) {
    AVID_INSIGNIA.set(itemSupplier);
  }
}

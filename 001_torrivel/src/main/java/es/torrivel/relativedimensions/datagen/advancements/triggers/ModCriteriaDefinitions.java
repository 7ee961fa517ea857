/*
 * Holds shared, statically reachable suppliers for the two criterion triggers, which ModCriteria
 * fills from its static initializer with its registry holders. Code that fires or references the
 * triggers reads them here, so ModCriteria has to be loaded before these suppliers are set.
 */
package es.torrivel.relativedimensions.datagen.advancements.triggers;

import es.torrivel.relativedimensions.tools.OnceSupplier;

import java.util.function.Supplier;

public class ModCriteriaDefinitions {
    public static final OnceSupplier<PruneEntityTrigger> PRUNE_ENTITY_TRIGGER = new OnceSupplier<>();
    public static final OnceSupplier<NotAchievableTrigger> NOT_ACHIEVEMENT_TRIGGER = new OnceSupplier<>();

    /**
     * Called once from ModCriteria's static block with the holder for "prune_entity_trigger".
     */
    public static void initPruneEntityCriterion(Supplier<PruneEntityTrigger> supplier) {
        PRUNE_ENTITY_TRIGGER.set(supplier);
    }

    public static void initNotAcvhiecementTrigger(Supplier<NotAchievableTrigger> supplier) {
        NOT_ACHIEVEMENT_TRIGGER.set(supplier);
    }
}

/*
 * Registers two advancement criterion triggers under the relativedimensions namespace and hands
 * their registry holders to ModCriteriaDefinitions. The holders are created in the static
 * initializer when the class loads, but the triggers exist only after register attaches the
 * DeferredRegister to the mod event bus.
 */
package es.torrivel.relativedimensions.datagen.advancements.triggers;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCriteria {
    public static final DeferredRegister<CriterionTrigger<?>> CRITERION_TRIGGERS =
            DeferredRegister.create(BuiltInRegistries.TRIGGER_TYPES, "relativedimensions");

    static {
        // Each DeferredHolder returned by register is itself a Supplier, so it is passed straight
        // through; it resolves only once registration has run on the bus.
        ModCriteriaDefinitions.initPruneEntityCriterion(
                CRITERION_TRIGGERS.register("prune_entity_trigger", PruneEntityTrigger::new)
        );
        ModCriteriaDefinitions.initNotAcvhiecementTrigger(
                CRITERION_TRIGGERS.register("not_achievement_trigger", NotAchievableTrigger::new)
        );
    }

    /**
     * Must be called with the mod's event bus during mod construction, before registries freeze,
     * or neither trigger is ever created.
     */
    public static void register(IEventBus modbus) {
        CRITERION_TRIGGERS.register(modbus);
    }
}

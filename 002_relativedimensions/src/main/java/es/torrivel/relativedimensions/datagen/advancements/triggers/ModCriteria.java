/*
 * Holds the mod's two advancement triggers. Each is built once and passed, with its name, to a
 * CriteriaTriggers method when this class initialises; calling bootstrap is what forces that
 * initialisation.
 */
package es.torrivel.relativedimensions.datagen.advancements.triggers;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.CriterionTrigger;

public class ModCriteria {

    public static final PruneEntityTrigger PRUNE_ENTITY_TRIGGER = CriteriaTriggers.m_10595_("prune_entity_trigger", new PruneEntityTrigger());
    public static final NotAchievableTrigger NOT_ACHIEVEMENT_TRIGGER = CriteriaTriggers.m_10595_("not_achievement_trigger", new NotAchievableTrigger());

    public static CriterionTrigger<?> bootstrap() {
        return CriteriaTriggers.f_10567_;
    }
}

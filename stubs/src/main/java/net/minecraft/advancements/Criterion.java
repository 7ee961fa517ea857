// Stand-in for Minecraft's Criterion: a trigger and the instance it must match.
package net.minecraft.advancements;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance) {
}

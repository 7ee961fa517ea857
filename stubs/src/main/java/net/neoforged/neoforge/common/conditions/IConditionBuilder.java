// Stand-in for NeoForge's IConditionBuilder: helpers for building load conditions (none called here).
package net.neoforged.neoforge.common.conditions;

public interface IConditionBuilder {
}

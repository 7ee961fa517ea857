// Stand-in for Minecraft's ContextAwarePredicate: a criterion's conditions on the player, none here.
package net.minecraft.advancements.criterion;

public class ContextAwarePredicate {
}

// Stand-in for Minecraft's ContextKeySet: the parameters a kind of loot table is given.
package net.minecraft.util.context;

import java.util.Set;

public record ContextKeySet(Set<ContextKey<?>> required) {
}

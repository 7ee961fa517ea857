// Stand-in for Minecraft's PlayerAdvancements: records the criteria a player has been awarded.
package net.minecraft.server;

import net.minecraft.advancements.AdvancementHolder;

import java.util.LinkedHashSet;
import java.util.Set;

public class PlayerAdvancements {
    private final Set<String> awarded = new LinkedHashSet<>();

    public boolean award(AdvancementHolder advancement, String criterion) {
        return awarded.add(advancement.id() + "#" + criterion);
    }

    public boolean isAwarded(AdvancementHolder advancement, String criterion) {
        return awarded.contains(advancement.id() + "#" + criterion);
    }
}

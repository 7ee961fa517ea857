// Stand-in for Minecraft's ApplyBonusCount: an enchantment's bonus to the dropped count.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ApplyBonusCount {
    private ApplyBonusCount() {
    }

    public static LootItemFunction.Builder addOreBonusCount(Holder<Enchantment> enchantment) {
        // Here the builder yields JSON, not a Minecraft loot function object.
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("function", "minecraft:apply_bonus");
            json.addProperty("enchantment", enchantment.getRegisteredName());
            json.addProperty("formula", "minecraft:ore_drops");
            return json;
        };
    }
}

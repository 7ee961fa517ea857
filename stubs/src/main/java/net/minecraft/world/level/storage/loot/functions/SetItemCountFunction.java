// Stand-in for Minecraft's SetItemCountFunction: sets the dropped count.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public final class SetItemCountFunction {
    private SetItemCountFunction() {
    }

    /**
     * Accepts only a UniformGenerator here; Minecraft's takes any NumberProvider.
     */
    public static LootItemFunction.Builder setCount(UniformGenerator count) {
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("function", "minecraft:set_count");
            json.add("count", count.toJson());
            json.addProperty("add", false);
            return json;
        };
    }
}

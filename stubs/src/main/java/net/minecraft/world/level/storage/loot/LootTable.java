// Stand-in for Minecraft's LootTable: a table's pools as the data run writes them.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.Identifier;

public class LootTable {
    public static Builder lootTable() {
        return new Builder();
    }

    public static class Builder {
        private final JsonArray pools = new JsonArray();

        /**
         * Takes the pool as ready JSON, where Minecraft's withPool takes a LootPool.Builder.
         */
        public Builder withPool(JsonObject pool) {
            pools.add(pool);
            return this;
        }

        public JsonObject toJson(Identifier randomSequence) {
            JsonObject json = new JsonObject();
            json.add("pools", pools);
            json.addProperty("random_sequence", randomSequence.toString());
            return json;
        }
    }
}

// Stand-in for Minecraft's LootPoolEntryContainer: a pool entry with its conditions, and alternatives to it.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public abstract class LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> {
        private final JsonArray conditions = new JsonArray();

        protected abstract T getThis();

        protected abstract JsonObject fields();

        public T when(JsonObject condition) {
            conditions.add(condition);
            return getThis();
        }

        public Builder<?> otherwise(Builder<?> other) {
            return new Alternatives(this, other);
        }

        /**
         * Here build returns the entry as JSON, with "conditions" added only when any were given;
         * in Minecraft, build returns a LootPoolEntryContainer object.
         */
        public JsonObject build() {
            JsonObject json = fields();
            if (!conditions.isEmpty()) {
                json.add("conditions", conditions);
            }
            return json;
        }
    }

    /** The first child whose conditions pass is taken. */
    private static final class Alternatives extends Builder<Alternatives> {
        private final Builder<?> first;
        private final Builder<?> second;

        Alternatives(Builder<?> first, Builder<?> second) {
            this.first = first;
            this.second = second;
        }

        @Override
        protected Alternatives getThis() {
            return this;
        }

        @Override
        protected JsonObject fields() {
            JsonArray children = new JsonArray();
            children.add(first.build());
            children.add(second.build());
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:alternatives");
            json.add("children", children);
            return json;
        }
    }
}

// Stand-in for Minecraft's AdvancementRequirements: groups of criteria, one of each group needed.
package net.minecraft.advancements;

import com.google.gson.JsonArray;

import java.util.Collection;
import java.util.List;

public record AdvancementRequirements(List<List<String>> requirements) {
    public JsonArray toJson() {
        JsonArray json = new JsonArray();
        for (List<String> group : requirements) {
            JsonArray names = new JsonArray();
            group.forEach(names::add);
            json.add(names);
        }
        return json;
    }

    public enum Strategy {
        /** Every criterion is needed. */
        AND,
        /** Any one criterion is enough. */
        OR;

        public AdvancementRequirements create(Collection<String> criteria) {
            return new AdvancementRequirements(this == AND ? criteria.stream().map(List::of).toList() : List.of(List.copyOf(criteria)));
        }
    }
}

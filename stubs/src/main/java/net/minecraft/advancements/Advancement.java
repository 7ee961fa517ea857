// Stand-in for Minecraft's Advancement: its parent, criteria, requirements and rewards, as the data run writes them.
package net.minecraft.advancements;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public record Advancement(Optional<Identifier> parent, Map<String, Criterion<?>> criteria,
                          AdvancementRequirements requirements, AdvancementRewards rewards) {
    /**
     * Writes only the parent, criteria, requirements and rewards; vanilla encodes advancements
     * through a codec that also covers display and telemetry fields.
     */
    public JsonObject toJson(DynamicOps<JsonElement> ops) {
        JsonObject json = new JsonObject();
        parent.ifPresent(id -> json.addProperty("parent", id.toString()));
        JsonObject criteriaJson = new JsonObject();
        criteria.forEach((name, criterion) -> criteriaJson.add(name, criterionJson(ops, criterion)));
        json.add("criteria", criteriaJson);
        json.add("requirements", requirements.toJson());
        json.add("rewards", rewards.toJson());
        return json;
    }

    private static <T extends CriterionTriggerInstance> JsonObject criterionJson(DynamicOps<JsonElement> ops, Criterion<T> criterion) {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", BuiltInRegistries.TRIGGER_TYPES.getKey(criterion.trigger()).toString());
        json.add("conditions", criterion.trigger().codec().encodeStart(ops, criterion.triggerInstance()).getOrThrow());
        return json;
    }

    public static class Builder {
        private Optional<Identifier> parent = Optional.empty();
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        private AdvancementRequirements.Strategy strategy = AdvancementRequirements.Strategy.AND;
        private AdvancementRewards rewards = new AdvancementRewards(java.util.List.of());

        public static Builder recipeAdvancement() {
            return new Builder();
        }

        public Builder parent(Identifier parent) {
            this.parent = Optional.of(parent);
            return this;
        }

        public Builder addCriterion(String name, Criterion<?> criterion) {
            if (criteria.put(name, criterion) != null) {
                throw new IllegalArgumentException("Duplicate criterion " + name);
            }
            return this;
        }

        public Builder rewards(AdvancementRewards.Builder rewards) {
            this.rewards = rewards.build();
            return this;
        }

        public Builder requirements(AdvancementRequirements.Strategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public AdvancementHolder build(Identifier id) {
            return new AdvancementHolder(id, new Advancement(parent, new LinkedHashMap<>(criteria), strategy.create(criteria.keySet()), rewards));
        }
    }
}

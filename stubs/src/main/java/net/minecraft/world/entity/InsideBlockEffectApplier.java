// Stand-in for Minecraft's InsideBlockEffectApplier: effects a block queues on an entity inside it, run in type order.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public interface InsideBlockEffectApplier {
    void apply(InsideBlockEffectType type);

    void runBefore(InsideBlockEffectType type, Consumer<Entity> effect);

    void runAfter(InsideBlockEffectType type, Consumer<Entity> effect);

    /** The collector the game hands to entityInside: per type, the before effects, the applied one, the after ones. */
    class StepBasedCollector implements InsideBlockEffectApplier {
        private final Map<InsideBlockEffectType, List<Consumer<Entity>>> before = new EnumMap<>(InsideBlockEffectType.class);
        private final Map<InsideBlockEffectType, List<Consumer<Entity>>> after = new EnumMap<>(InsideBlockEffectType.class);
        private final Set<InsideBlockEffectType> applied = EnumSet.noneOf(InsideBlockEffectType.class);

        @Override
        public void apply(InsideBlockEffectType type) {
            applied.add(type);
        }

        @Override
        public void runBefore(InsideBlockEffectType type, Consumer<Entity> effect) {
            before.computeIfAbsent(type, t -> new ArrayList<>()).add(effect);
        }

        @Override
        public void runAfter(InsideBlockEffectType type, Consumer<Entity> effect) {
            after.computeIfAbsent(type, t -> new ArrayList<>()).add(effect);
        }

        /**
         * Runs every queued effect in one pass; the game also groups effects by movement step and
         * stops once the entity is no longer alive.
         */
        public void applyAndClear(Entity entity) {
            for (InsideBlockEffectType type : InsideBlockEffectType.values()) {
                before.getOrDefault(type, List.of()).forEach(effect -> effect.accept(entity));
                if (applied.contains(type)) {
                    type.effect().accept(entity);
                }
                after.getOrDefault(type, List.of()).forEach(effect -> effect.accept(entity));
            }
            before.clear();
            after.clear();
            applied.clear();
        }
    }
}

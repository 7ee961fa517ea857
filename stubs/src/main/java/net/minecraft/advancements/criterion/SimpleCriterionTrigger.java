// Stand-in for Minecraft's SimpleCriterionTrigger: keeps each player's listeners and runs the matching ones.
package net.minecraft.advancements.criterion;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
    /**
     * Listeners are only ever added in this stub, with no removal method, unlike Minecraft's
     * class, which can remove a player's listeners.
     */
    private final Map<PlayerAdvancements, Set<Listener<T>>> players = new IdentityHashMap<>();

    @Override
    public final void addPlayerListener(PlayerAdvancements playerAdvancements, Listener<T> listener) {
        players.computeIfAbsent(playerAdvancements, k -> new LinkedHashSet<>()).add(listener);
    }

    /** Runs the player's listeners whose instance passes the test (player predicates hold no conditions here). */
    protected void trigger(ServerPlayer player, Predicate<T> testTrigger) {
        PlayerAdvancements advancements = player.getAdvancements();
        for (Listener<T> listener : List.copyOf(players.getOrDefault(advancements, Set.of()))) {
            if (testTrigger.test(listener.trigger())) {
                listener.run(advancements);
            }
        }
    }

    public interface SimpleInstance extends CriterionTriggerInstance {
        java.util.Optional<ContextAwarePredicate> player();
    }
}

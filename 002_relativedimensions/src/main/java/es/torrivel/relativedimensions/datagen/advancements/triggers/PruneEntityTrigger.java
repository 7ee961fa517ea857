/*
 * Defines an advancement criterion trigger whose condition always matches. Firing it for a player
 * therefore meets every criterion built from it whose player predicate, if present, accepts that
 * player. Each TriggerInstance carries only that optional predicate, read and written by its
 * codec. easyPruneCriterion builds one with no player condition, from the trigger instance held by
 * ModCriteriaDefinitions.
 */
package es.torrivel.relativedimensions.datagen.advancements.triggers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.criterion.ContextAwarePredicate;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.advancements.criterion.SimpleCriterionTrigger;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class PruneEntityTrigger extends SimpleCriterionTrigger<PruneEntityTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer playerTriggeredAdv) {
        System.out.println("PruneEntityTrigger.trigger");
        // TriggerInstance::matches returns true, so whether a listening criterion passes rests
        // only on the player predicate that SimpleCriterionTrigger checks.
        super.trigger(playerTriggeredAdv, TriggerInstance::matches);
        System.out.println("AWOOGA");
    }

    public static final Identifier ID = Identifier.fromNamespaceAndPath("relativedimensions", "prune_entity");

    public Identifier getId() {
        return ID;
    }

    public static record TriggerInstance(Optional<ContextAwarePredicate> player) implements SimpleCriterionTrigger.SimpleInstance {

        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(
                instance -> instance.group(
                        EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player)
                )
                        .apply(instance, TriggerInstance::new)
        );

        public static Criterion<TriggerInstance> easyPruneCriterion() {
            // With no player predicate, the criterion is met whenever trigger runs for the player.
            return ModCriteriaDefinitions.PRUNE_ENTITY_TRIGGER.get().createCriterion(new TriggerInstance(Optional.empty()));
        }

        @Override
        public Optional<ContextAwarePredicate> player() {
            return this.player;
        }

        public boolean matches() {
            return true;
        }
    }
}

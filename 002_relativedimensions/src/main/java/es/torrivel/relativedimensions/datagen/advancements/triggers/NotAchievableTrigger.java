/*
 * Defines an advancement criterion trigger whose condition never matches, so a criterion made from
 * it stays incomplete whenever the trigger fires. The trigger class supplies the codec for its
 * instances. Each TriggerInstance carries only an optional player predicate. impossibleTrigger
 * builds such a criterion with no player condition, from the trigger instance held by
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

public class NotAchievableTrigger extends SimpleCriterionTrigger<NotAchievableTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer playerTriggeredAdv) {
        System.out.println("PruneEntityTrigger.trigger");
        // The predicate is TriggerInstance::matches, which returns false for every instance, so
        // this call completes no criterion.
        super.trigger(playerTriggeredAdv, TriggerInstance::matches);
        System.out.println("AWOOGA");
    }

    public static final Identifier ID = Identifier.fromNamespaceAndPath("relativedimensions", "not_achievement_trigger");

    public Identifier getId() {
        return ID;
    }

    public static record TriggerInstance(Optional<ContextAwarePredicate> player) implements SimpleCriterionTrigger.SimpleInstance {

        /**
         * Reads and writes the single optional "player" field; an absent field decodes to
         * Optional.empty().
         */
        public static final Codec<NotAchievableTrigger.TriggerInstance> CODEC = RecordCodecBuilder.create(
                instance -> instance.group(
                                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(NotAchievableTrigger.TriggerInstance::player)
                        )
                        .apply(instance, NotAchievableTrigger.TriggerInstance::new)
        );

        public static Criterion<TriggerInstance> impossibleTrigger() {
            // Optional.empty() leaves no player condition, so matches alone decides the outcome.
            return ModCriteriaDefinitions.NOT_ACHIEVEMENT_TRIGGER.get().createCriterion(new NotAchievableTrigger.TriggerInstance(Optional.empty()));
        }

        @Override
        public Optional<ContextAwarePredicate> player() {
            return this.player;
        }

        public boolean matches() {
            return false;
        }
    }

}

package es.torrivel.relativedimensions.datagen.advancements.triggers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ExtraCodecs;

/**
 * A trigger whose instances never match. A criterion from impossibleTrigger() can therefore never
 * be completed by trigger().
 */
public class NotAchievableTrigger extends SimpleCriterionTrigger<NotAchievableTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> m_5868_() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer playerTriggeredAdv) {
        System.out.println("PruneEntityTrigger.trigger");
        // matches() always returns false, so this call never completes a criterion of this type.
        super.m_66234_(playerTriggeredAdv, TriggerInstance::matches);
        System.out.println("AWOOGA");
    }

    public static final ResourceLocation ID = new ResourceLocation("relativedimensions", "prune_entity");

    public ResourceLocation getId() {
        return ID;
    }

    /**
     * impossibleTrigger() leaves player empty. CODEC reads and writes it under the "player" key.
     */
    public static record TriggerInstance(Optional<ContextAwarePredicate> player) implements SimpleCriterionTrigger.SimpleInstance {

        public static final Codec<NotAchievableTrigger.TriggerInstance> CODEC = RecordCodecBuilder.create(
                instance -> instance.group(
                                ExtraCodecs.m_294263_(EntityPredicate.f_303210_, "player").forGetter(NotAchievableTrigger.TriggerInstance::m_295156_)
                        )
                        .apply(instance, NotAchievableTrigger.TriggerInstance::new)
        );

        /**
         * Built with no player predicate. Nothing but matches() decides the outcome, and it always
         * refuses.
         */
        public static Criterion<TriggerInstance> impossibleTrigger() {
            return ModCriteria.NOT_ACHIEVEMENT_TRIGGER.m_292665_(new NotAchievableTrigger.TriggerInstance(Optional.empty()));
        }

        @Override
        public Optional<ContextAwarePredicate> m_295156_() {
            return this.player;
        }

        /**
         * Always false. This is what keeps the criterion unattainable.
         */
        public boolean matches() {
            return false;
        }
    }

}

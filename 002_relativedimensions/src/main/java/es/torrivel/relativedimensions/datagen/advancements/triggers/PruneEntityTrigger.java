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
 * A trigger whose instances always match. Any trigger() call completes the player's pending
 * criteria of this type.
 */
public class PruneEntityTrigger extends SimpleCriterionTrigger<PruneEntityTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> m_5868_() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer playerTriggeredAdv) {
        System.out.println("PruneEntityTrigger.trigger");
        // matches() always returns true, so the player passed in completes every listening
        // criterion of this type.
        super.m_66234_(playerTriggeredAdv, TriggerInstance::matches);
        System.out.println("AWOOGA");
    }

    public static final ResourceLocation ID = new ResourceLocation("relativedimensions", "prune_entity");

    public ResourceLocation getId() {
        return ID;
    }

    public static record TriggerInstance(Optional<ContextAwarePredicate> player) implements SimpleCriterionTrigger.SimpleInstance {

        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(
                instance -> instance.group(
                        ExtraCodecs.m_294263_(EntityPredicate.f_303210_, "player").forGetter(TriggerInstance::m_295156_)
                )
                        .apply(instance, TriggerInstance::new)
        );

        /**
         * Built with no player predicate, so the trigger() call alone decides completion.
         */
        public static Criterion<TriggerInstance> easyPruneCriterion() {
            return ModCriteria.PRUNE_ENTITY_TRIGGER.m_292665_(new TriggerInstance(Optional.empty()));
        }

        @Override
        public Optional<ContextAwarePredicate> m_295156_() {
            return this.player;
        }

        /**
         * Always true, because there are no conditions to check.
         */
        public boolean matches() {
            return true;
        }
    }
}

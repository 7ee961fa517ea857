// Stand-in for Minecraft's LivingEntity: health, effects, the items in hand and item use.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class LivingEntity extends Entity {
    /** Keyed by holder as the game's are: registered holders of one key meet, a direct holder meets only its equal. */
    private final Map<Object, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final List<DamageSource> damageTaken = new ArrayList<>();
    private float health = getMaxHealth();
    private InteractionHand usedHand;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float getMaxHealth() {
        return 20.0F;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    /** Takes the damage off the health and remembers its source. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Every hit lands in full and returns true; the game can refuse a hit, for example during
        // invulnerability frames, and reduces it by armour.
        damageTaken.add(source);
        setHealth(health - amount);
        return true;
    }

    public List<DamageSource> getDamageTaken() {
        return damageTaken;
    }

    private static Object key(Holder<MobEffect> effect) {
        return effect.unwrapKey().<Object>map(k -> k).orElse(effect);
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(key(effect));
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(key(effect));
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public boolean addEffect(MobEffectInstance instance) {
        // This replaces any instance of the same effect, where the game merges the two and keeps
        // the stronger or longer one.
        boolean isNew = activeEffects.put(key(instance.getEffect()), instance) == null;
        if (isNew) {
            instance.getEffect().value().onEffectStarted(this, instance.getAmplifier());
        }
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return activeEffects.remove(key(effect)) != null;
    }

    /** One tick of every effect: its own tick when it asks for one, then its time counts down. */
    protected void tickEffects() {
        for (MobEffectInstance instance : List.copyOf(activeEffects.values())) {
            MobEffect effect = instance.getEffect().value();
            boolean keep = true;
            if (effect.shouldApplyEffectTickThisTick(instance.getDuration(), instance.getAmplifier())
                    && level() instanceof ServerLevel serverLevel) {
                keep = effect.applyEffectTick(serverLevel, this, instance.getAmplifier());
            }
            if (!keep || !instance.tickDownDuration()) {
                activeEffects.remove(key(instance.getEffect()), instance);
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        tickEffects();
        applyEffectsFromBlocks();
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && usedHand == null) {
            usedHand = hand;
            useItemRemaining = stack.getItem().getUseDuration(stack, this);
        }
    }

    public boolean isUsingItem() {
        return usedHand != null;
    }

    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }

    /** One tick of holding the item in use. */
    public void updateUsingItem() {
        if (usedHand != null) {
            // This only counts down; unlike the game, reaching zero never completes the use, as
            // the game does for most items.
            useItemRemaining--;
        }
    }

    /** Lets go of the item in use, which hands the time left to the item. */
    public void releaseUsingItem() {
        if (usedHand != null) {
            ItemStack stack = getItemInHand(usedHand);
            stack.getItem().releaseUsing(stack, level(), this, useItemRemaining);
            usedHand = null;
            useItemRemaining = 0;
        }
    }
}

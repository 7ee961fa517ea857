// Stand-in for Minecraft's InsideBlockEffectType.
package net.minecraft.world.entity;

import java.util.function.Consumer;

public enum InsideBlockEffectType {
    /**
     * No-ops here; the game's change freezing or fire.
     */
    FREEZE,
    CLEAR_FREEZE,
    FIRE_IGNITE,
    LAVA_IGNITE,
    EXTINGUISH(Entity::clearFire);

    private final Consumer<Entity> effect;

    InsideBlockEffectType() {
        this(entity -> {
        });
    }

    InsideBlockEffectType(Consumer<Entity> effect) {
        this.effect = effect;
    }

    /** What apply(type) does to the entity. */
    public Consumer<Entity> effect() {
        return effect;
    }
}

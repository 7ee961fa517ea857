// Stand-in for Minecraft's EntityType: a kind of entity, by name.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;

public record EntityType<T>(String name) {
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = new EntityType<>("player");
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item");
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = new EntityType<>("experience_orb");
    /**
     * Typed as Mob, unlike the game's Zombie and Pig.
     */
    public static final EntityType<Mob> ZOMBIE = new EntityType<>("zombie");
    public static final EntityType<Mob> PIG = new EntityType<>("pig");
}

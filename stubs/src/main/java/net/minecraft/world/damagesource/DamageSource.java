// Stand-in for Minecraft's DamageSource: what hurt an entity, by type name.
package net.minecraft.world.damagesource;

public record DamageSource(String type) {
}

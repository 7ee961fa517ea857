// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
    /**
     * Each call makes a new source, unlike the game's cached ones, but these records still compare
     * equal by type name.
     */
    public DamageSource fellOutOfWorld() {
        return new DamageSource("out_of_world");
    }

    public DamageSource generic() {
        return new DamageSource("generic");
    }

    public DamageSource onFire() {
        return new DamageSource("on_fire");
    }
}

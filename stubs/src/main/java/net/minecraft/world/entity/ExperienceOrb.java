// Stand-in for Minecraft's ExperienceOrb: experience points lying in a level.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(EntityType.EXPERIENCE_ORB, level);
        this.value = value;
        setPos(x, y, z);
    }

    /** One orb holding all the points; nothing when the amount is not positive. */
    public static void award(ServerLevel level, Vec3 pos, int amount) {
        if (amount > 0) {
            level.addFreshEntity(new ExperienceOrb(level, pos.x, pos.y, pos.z, amount));
        }
    }

    public int getValue() {
        return value;
    }
}

// Stand-in for Minecraft's WorldClock: a clock the timelines of a world run on.
package net.minecraft.world.clock;

public class WorldClock {
}

// Stand-in for Minecraft's Mth: the math helpers the mod calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static float randomBetween(RandomSource random, float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    public static int floor(float value) {
        return (int) Math.floor(value);
    }

    public static float frac(float value) {
        return value - floor(value);
    }

    /**
     * Exact Math.sin here; Minecraft's Mth.sin reads a lookup table instead.
     */
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        return (float) Math.cos(value);
    }

    public static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}

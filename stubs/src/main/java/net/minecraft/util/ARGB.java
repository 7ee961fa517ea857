// Stand-in for Minecraft's ARGB: packs colours into 0xAARRGGBB ints.
package net.minecraft.util;

public final class ARGB {
    private ARGB() {
    }

    public static int colorFromFloat(float alpha, float red, float green, float blue) {
        return Math.round(alpha * 255) << 24 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8
                | Math.round(blue * 255);
    }
}

/*
 * Gives the void dimension its client-side look: green fog that darkens as brightness falls, an
 * amber sunrise/sunset glow, and fog everywhere. The glow is written into one reused array, so
 * callers must copy it before the next call.
 */
package es.torrivel.relativedimensions.events.dimensioneffects;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class TVAVoidDimensionEffects extends DimensionSpecialEffects {

    private final float[] sunriseCol = new float[4];

    public TVAVoidDimensionEffects() {
        super(SkyType.OVERWORLD, false, false);
    }

    @Override
    public @NotNull Vec3 getBrightnessDependentFogColor(Vec3 color, float brightness) {
        Vec3 nightColor = new Vec3(0.043F, 0.271F, 0.039F);
        Vec3 noonColor = new Vec3(0.231F, 0.729F, 0.541F);
        Vec3 interpolatedColor = noonColor.lerp(nightColor, 1 - brightness);
        Vec3 baseColor = nightColor.multiply(0.1F, 0.1F, 0.1F);
        // At brightness 1 this is noon plus a tenth of night, about (0.235, 0.756, 0.545); at
        // brightness 0 it is exactly the night colour.
        Vec3 finalColor = interpolatedColor.add(baseColor.scale(brightness));
        return finalColor;
    }

    // Returns null outside the sunrise/sunset window
    @Override
    public float[] getSunriseColor(float angle, float darkAmount) {

        float baseRed = 0.812F; // R
        float baseGreen = 0.643F; // G
        float baseBlue = 0.373F; // B
        float sunPosition = Mth.cos(angle * ((float) Math.PI * 2F));

        if (sunPosition >= -0.4F && sunPosition <= 0.4F) {

            // Maps sun position -0.4..0.4 to factor 0..1; at 0 the factor is 0.5, giving alpha 1,
            // while at either edge alpha squares down to 0.0001.
            float factor = (sunPosition - 0.F) / 0.4F * 0.5F + 0.5F;
            float alpha = 1.0F - (1.0F - Mth.sin(factor * (float) Math.PI)) * 0.99F;
            alpha = alpha * alpha;
            this.sunriseCol[0] = baseRed * factor + 0.2F;
            this.sunriseCol[1] = baseGreen * factor + 0.1F;
            this.sunriseCol[2] = baseBlue * factor + 0.F;
            this.sunriseCol[3] = alpha;

            return sunriseCol;

        } else {
            return null;
        }

    }

    @Override
    public boolean isFoggyAt(int x, int z) {
        // Fog applies to every column, whatever the coordinates.
        return true;
    }
}

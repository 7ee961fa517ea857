package es.torrivel.relativedimensions.events.dimensioneffects;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class NullDimensionEffects extends DimensionSpecialEffects {
    /**
     * One array is reused for every call, so each call overwrites it and returns the same
     * instance.
     */
    private final float[] sunriseCol = new float[4];

    public NullDimensionEffects() {
        super(SkyType.OVERWORLD, false, false);
    }

    @Override
    public Vec3 getBrightnessDependentFogColor(Vec3 color, float brightness) {
        // Fixed fog color, regardless of brightness
        float red = 0.05F;
        float green = 0.46F;
        float blue = 0.41F;
        return new Vec3(red, green, blue);
    }

    @Override
    public boolean isFoggyAt(int x, int z) {
        return true; // Always return true for foggy conditions
    }

    @Nullable
    @Override
    public float[] getSunriseColor(float angle, float darkAmount) {
        // The first three values match the fixed color returned by getBrightnessDependentFogColor, so
        // both stay the same color.
        sunriseCol[0] = 0.05f;
        sunriseCol[1] = 0.46F;
        sunriseCol[2] = 0.41F;
        sunriseCol[3] = 0.99F;
        return sunriseCol;
    }
}

// Stand-in for Minecraft's DimensionSpecialEffects: a dimension's sky and fog, kept by effects id.
package net.minecraft.client.renderer;

import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

import java.util.HashMap;
import java.util.Map;

public abstract class DimensionSpecialEffects {
    /** The registered effects by id, as the client looks them up for a dimension. */
    public static final Map<Identifier, DimensionSpecialEffects> EFFECTS = new HashMap<>();

    private final SkyType skyType;
    private final boolean forceBrightLightmap;
    private final boolean constantAmbientLight;

    protected DimensionSpecialEffects(SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.skyType = skyType;
        this.forceBrightLightmap = forceBrightLightmap;
        this.constantAmbientLight = constantAmbientLight;
    }

    public abstract Vec3 getBrightnessDependentFogColor(Vec3 color, float brightness);

    public abstract float[] getSunriseColor(float angle, float darkAmount);

    public abstract boolean isFoggyAt(int x, int z);

    public SkyType skyType() {
        return skyType;
    }

    public boolean forceBrightLightmap() {
        return forceBrightLightmap;
    }

    public boolean constantAmbientLight() {
        return constantAmbientLight;
    }

    public enum SkyType {
        NONE,
        OVERWORLD,
        END
    }
}

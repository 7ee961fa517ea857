// Stand-in for Minecraft's SingleQuadParticle: a particle drawn as one tinted sprite quad.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ARGB;

public abstract class SingleQuadParticle extends Particle {
    protected TextureAtlasSprite sprite;
    protected float quadSize;
    protected float rCol = 1.0F;
    protected float gCol = 1.0F;
    protected float bCol = 1.0F;
    protected float alpha = 1.0F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, TextureAtlasSprite sprite) {
        super(level, x, y, z);
        this.sprite = sprite;
    }

    protected abstract Layer getLayer();

    /** The ARGB tint the quad would be drawn with. */
    public int getColor() {
        return ARGB.colorFromFloat(alpha, rCol, gCol, bCol);
    }

    public enum Layer {
        OPAQUE,
        TRANSLUCENT
    }
}

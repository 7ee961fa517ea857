package es.torrivel.relativedimensions.events.dimensioneffects;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(value = Dist.CLIENT)
public class TVAvoidDimensionEffects extends DimensionSpecialEffects {

    /**
     * This buffer is reused by every call to m_7518_. Callers get the same array each time, and
     * the next call overwrites its contents.
     */
    private final float[] sunriseCol =  new float[4];

    public TVAvoidDimensionEffects(){
        super(150.0F, true, DimensionSpecialEffects.SkyType.NORMAL, false, false);
    }

    @NotNull
    @Override
    public Vec3 m_5927_(Vec3 color, float brightness) {
        Vec3 nightColor = new Vec3(0.043F, 0.271F, 0.039F);
        Vec3 noonColor = new Vec3(0.231F, 0.729F, 0.541F);
        Vec3 interpolatedColor = noonColor.m_165921_(nightColor, 1 - brightness);
        Vec3 baseColor = nightColor.m_82542_(0.1F, 0.1F, 0.1F);
        Vec3 finalColor = interpolatedColor.m_82549_(baseColor.m_82490_(brightness));
        return finalColor;
    }

    @Override
    public float[] m_7518_(float angle, float darkAmount) {

        float red = 0.812f;   // Rojo en RGB puro
        float green = 0.643f; // Verde en RGB puro
        float blue = 0.373f;  // Azul en RGB puro


        float f1 = Mth.m_14089_(angle * ((float)Math.PI * 2F));

        // Si el sol está cerca de la posición vertical (invertida para el atardecer)
        float f2 = 0.4F;  // Ancho gradual del amanecer
        // Colours are returned only while f1 lies between -0.4 and 0.4. Outside that band the
        // result is null.
        if (f1 >= -f2 && f1 <= f2) {
            // Normalizar f1 para invertir el gradiente
            float f3 = (f1 - -0.0F) / f2 * 0.5F + 0.5F;

            // Suavizar el gradiente usando interpolación sinusoidal
            float f4 = 1.0F - (1.0F - Mth.m_14031_(f3 * (float)Math.PI)) * 0.99F;
            f4 *= f4;

            // The offsets apply after scaling. At f3 = 1 the components are 1.012, 0.743 and
            // 0.373.
            sunriseCol[0] = red * f3 + 0.2F;  // Componente Rojo
            sunriseCol[1] = green * f3 + 0.1F;  // Componente Verde
            sunriseCol[2] = blue * f3 + 0.0F;  // Componente Azul

            // Alpha is f4, which was already squared above.
            sunriseCol[3] = f4;

            return sunriseCol;
        }
        return null;
    }

    @Override
    public boolean m_5781_(int x, int z) {
        return true;
    }
}

/*
 * Draws a nausea overlay after the GUI whenever the local player has the dimensional nausea
 * effect. Each frame pins the player's f_108589_ field at 0.75, derives a strength f1 from it,
 * weakens that by an option value, and draws the vanilla nausea texture over the GUI area with
 * additive blending, restoring the render state afterwards.
 */
package es.torrivel.relativedimensions.events.clientrender;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import es.torrivel.relativedimensions.effects.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Add a custom effect to simulate nausea (The dimensional nausea).
 */
public class CustomNauseaScreenEffect implements AutoCloseable {

    @SubscribeEvent
    public static void onScreenRender(RenderGuiEvent.Post event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        Options options = Minecraft.m_91087_().f_91066_;


        if (player != null && hasDimensionalNausea(player)) {
            // The old value moves into f_108590_ and f_108589_ is pinned at 0.75, so from the
            // second frame on both fields hold 0.75 and f1 is derived from two equal values.
            player.f_108590_ = player.f_108589_;
            player.f_108589_ = 0.75F;
            float f1 = Mth.m_14179_(event.getPartialTick(), player.f_108590_, player.f_108589_);
            float f2 = ( (Double)(options.m_231924_().m_231551_()) ).floatValue();
            if (!(f1 <= 0.0F) && !(f2 >= 1.0F)) {
                // f1 is scaled by one minus the option value: 0.75 with an option value of 0.25
                // gives 0.5625, and an option value of 1 or more skips drawing entirely.
                f1 *= 1.0F - f2;
                GuiGraphics guiGraphics = event.getGuiGraphics();
                int guiWidth = guiGraphics.m_280182_();
                int guiHeight = guiGraphics.m_280206_();
                // The m_85836_ call here and m_85849_ at the end of the branch bracket the three
                // transform calls, which use half the GUI width and height around zoomFactor.
                guiGraphics.m_280168_().m_85836_();
                float zoomFactor = Mth.m_14179_(f1, 2.0F, 1.0F);
                guiGraphics.m_280168_().m_252880_((float) guiWidth / 2.0F, (float) guiHeight / 2.0F, 0.0F);
                guiGraphics.m_280168_().m_85841_(zoomFactor, zoomFactor, zoomFactor);
                guiGraphics.m_280168_().m_252880_((float) (-guiWidth) / 2.0F, (float) (-guiHeight) / 2.0F, 0.0F);
                float red = 1.0F * f1;
                float green = 1.0F * f1;
                float blue = 1.0F * f1;
                float alpha = 0.3F;
                // Depth testing and depth writes are turned off and blending is made additive
                // (ONE, ONE), so the texture only brightens what lies below; the reverse calls
                // after the draw restore the defaults for later GUI drawing.
                RenderSystem.disableDepthTest();
                RenderSystem.depthMask(false);
                RenderSystem.enableBlend();
                RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
                guiGraphics.m_280246_(red, green, blue, alpha);
                guiGraphics.m_280398_(new ResourceLocation("textures/misc/nausea.png"), 0, 0, -90, 0, 0, guiWidth, guiHeight, guiWidth, guiHeight);
                guiGraphics.m_280246_(1, 1, 1, 1);
                RenderSystem.defaultBlendFunc();
                RenderSystem.disableBlend();
                RenderSystem.depthMask(true);
                RenderSystem.enableDepthTest();
                guiGraphics.m_280168_().m_85849_();
            }
        }
    }

    private static boolean hasDimensionalNausea(Player player) {
        return player.m_21023_((MobEffect) ModEffects.DIMENSIONAL_NAUSEA.get());
    }

    private static int dimensionalnauseaDuration(Player player) {
        if (!hasDimensionalNausea(player)) return 0;
        return player.m_21124_((MobEffect) ModEffects.DIMENSIONAL_NAUSEA.get()).m_19557_();
    }

    @Override
    public void close() throws Exception {

    }
}

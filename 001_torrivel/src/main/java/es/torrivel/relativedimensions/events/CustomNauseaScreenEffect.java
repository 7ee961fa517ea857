/*
 * Client handler that keeps a nausea intensity, raising it each tick while the player has
 * DIMENSIONAL_NAUSEA and lowering it afterwards, and copies it into the player's
 * portalEffectIntensity. The render handlers blend the previous and current values by partial
 * tick. They then sway the FOV and camera angles and draw a tinted nausea overlay, and all of
 * these are skipped when the screen-effect option is 0.
 */
package es.torrivel.relativedimensions.events;

import es.torrivel.relativedimensions.effects.ModMobEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(modid = "relativedimensions", value = Dist.CLIENT)
public class CustomNauseaScreenEffect {

    private static float nauseaIntensity = 0.0f;
    private static float prevNauseaIntensity = 0.0f;

    private static final float MAX_INTENSITY_OVERLAY = 0.75f;
    private static final float MAX_INTENSITY_WOBBLE = 0.75f;
    /**
     * At 0.01 per tick the intensity reaches its 0.75 cap after 75 ticks; at 0.005 per tick it
     * falls back to 0 over 150 ticks.
     */
    private static final float RAMP_UP_SPEED = 0.01f;
    private static final float FADE_OUT_SPEED = 0.005f;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Pre event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        // prev is saved before the early return so that, once intensity hits 0, prev also becomes
        // 0 on the next tick; otherwise the blend would stay slightly above zero forever.
        prevNauseaIntensity = nauseaIntensity;
        // Nothing to ramp up or fade out
        if (nauseaIntensity == 0 && !hasDimensionalNausea(mc.player)) return;

        if (hasDimensionalNausea(mc.player)) {
            nauseaIntensity = Math.min(nauseaIntensity + RAMP_UP_SPEED, MAX_INTENSITY_OVERLAY);
            mc.player.portalEffectIntensity=nauseaIntensity;
        } else {
            nauseaIntensity = Math.max(nauseaIntensity - FADE_OUT_SPEED, 0.0f);
            mc.player.portalEffectIntensity=nauseaIntensity;
        }
    }

    @SubscribeEvent
    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        float intensity = Mth.lerp((float) event.getPartialTick(), prevNauseaIntensity, nauseaIntensity);
        if (intensity <= 0) return;

        float screenScale = mc.options.screenEffectScale().get().floatValue();
        if (screenScale <= 0) return;

        // At 0.04 per tick the sine period is about 157 ticks, roughly 7.9 seconds.
        double time = (mc.level.getGameTime() + event.getPartialTick()) * 0.04f;

        // At full intensity 0.75 and scale 1, the FOV swings by up to ±7.5.
        double fovWobble = Mth.sin((float) time) * 10.0f * intensity * screenScale;
        event.setFOV((float) (event.getFOV() + fovWobble));
    }

    @SubscribeEvent
    public static void onCameraSetup(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        float intensity = Mth.lerp((float) event.getPartialTick(), prevNauseaIntensity, nauseaIntensity);
        if (intensity <= 0) return;

        float screenScale = mc.options.screenEffectScale().get().floatValue();
        if (screenScale <= 0) return;

        double time = (mc.level.getGameTime() + event.getPartialTick()) * 0.04f;

        // Pitch and roll use frequencies of 0.9 and 0.7 times the yaw's, so the axes drift out of
        // step. At intensity 0.75 the amplitudes are ±4.5 yaw, ±3 pitch and ±6 roll.
        event.setYaw(event.getYaw() + Mth.sin((float) time) * 6.0f * intensity * screenScale);
        event.setPitch(event.getPitch() + Mth.cos((float) (time * 0.9f)) * 4.0f * intensity * screenScale);
        event.setRoll(event.getRoll() + Mth.sin((float) (time * 0.7f)) * 8.0f * intensity * screenScale);
    }

    @SubscribeEvent
    public static void onScreenRender(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        float intensity = Mth.lerp(event.getPartialTick().getGameTimeDeltaTicks(), prevNauseaIntensity, nauseaIntensity);
        if (intensity <= 0) return;

        float screenScale = mc.options.screenEffectScale().get().floatValue();
        if (screenScale <= 0) return;

        // Only the on/off check uses the screen-effect option; the overlay strength itself does
        // not scale with it.
        renderConfusionOverlay(event.getGuiGraphics(), intensity);
    }

    private static void renderConfusionOverlay(GuiGraphicsExtractor guiGraphics, float intensity) {

        int w = guiGraphics.guiWidth();
        int h = guiGraphics.guiHeight();

        guiGraphics.pose().pushMatrix();
        // The zoom shrinks as intensity grows: 2.0 at 0, 1.25 at 0.75. Translating to the centre,
        // scaling and translating back keeps the zoom centred on the screen.
        float scale = Mth.lerp(intensity, 2.0f, 1.0f);
        guiGraphics.pose().translate(w / 2.0f, h / 2.0f);
        guiGraphics.pose().scale(scale, scale);
        guiGraphics.pose().translate(-w / 2.0f, -h / 2.0f);

        // The tint dims with intensity; at 0.75 the channels are 0.15, 0.3 and 0.15.
        float r = 0.2f * intensity;
        float g = 0.4f * intensity;
        float b = 0.2f * intensity;

        // The region and texture size are both w by h, so the vanilla nausea texture is stretched
        // once across the whole GUI.
        guiGraphics.blit(
                RenderPipelines.GUI_NAUSEA_OVERLAY,
                Identifier.withDefaultNamespace("textures/misc/nausea.png"),
                0,
                0,
                0.0f,
                0.0f,
                w,
                h,
                w,
                h,
                ARGB.colorFromFloat(1.0f, r, g, b)
        );

        // Popping restores the pose so later GUI drawing is not scaled.
        guiGraphics.pose().popMatrix();
    }

    private static boolean hasDimensionalNausea(Player player) {
        return player.hasEffect(ModMobEffects.DIMENSIONAL_NAUSEA);
    }
}

/*
 * Draws the particle rebound chamber's 176 by 185 panel from one 256 by 256 texture, centered on
 * the screen. While the menu reports crafting, it lays four progress pieces over the panel, cut
 * from the texture's 66 pixel area at u 176 and sized by the menu's scaled progress. Labels and
 * the tooltip are drawn on top.
 */
package es.torrivel.relativedimensions.gui.particlerebound;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public class ParticleReboundChamberScreen
    extends AbstractContainerScreen<ParticleReboundChamberMenu> {
  public static final Identifier PARTICLE_REBOUND_GUI_TEXTURE =
      Identifier.fromNamespaceAndPath(
          "relativedimensions", "textures/gui/particle_rebound_chamber_gui.png");

  public ParticleReboundChamberScreen(
      ParticleReboundChamberMenu menu, Inventory playerInv, Component title) {
    // The last two arguments set imageWidth and imageHeight, which both the centering math and the
    // background blit use.
    super(menu, playerInv, title, 176, 185);
  }

  @Override
  protected void init() {
    super.init();
    this.titleLabelX = 8;
    // Label coordinates are offsets passed straight to extractLabels; the negative Y lifts the
    // title 3 pixels above that origin.
    this.titleLabelY = -3;
    this.inventoryLabelX = 8;
    this.inventoryLabelY = 80;
  }

  public void extractBackground(
      GuiGraphicsExtractor context,
      int mouseX,
      int mouseY,
      float partialTick) {
    // Centers the panel: on a 480 pixel wide screen, x is (480 - 176) / 2 = 152, and integer
    // division drops any odd pixel.
    int x = (this.width - this.imageWidth) / 2;
    int y = (this.height - this.imageHeight) / 2;

    // draws the gui
    context.blit(
        RenderPipelines.GUI_TEXTURED,
        PARTICLE_REBOUND_GUI_TEXTURE,
        x,
        y,
        0,
        0,
        this.imageWidth,
        this.imageHeight,
        256,
        256);
    renderProgressArea(context, x, y);
  }

  private void renderProgressArea(GuiGraphicsExtractor context, int x, int y) {
    if (!menu.isCrafting()) return;
    int progress = menu.getScaledProgress();
    // Nothing is drawn when the scaled progress is zero or negative.
    if (progress <= 0) return;
    // Both anchors shift by 66 minus progress. With progress 20, progressBottomY is y + 66 and
    // progressRightX is x + 100, so the first bar grows upward to a fixed bottom at y + 86 and the
    // output piece keeps its right edge at x + 120.
    int progressBottomY = y + 20 + (66 - progress);
    int progressRightX = x + 54 + (66 - progress);

    // draw animated progress bar
    context.blit(
        RenderPipelines.GUI_TEXTURED,
        PARTICLE_REBOUND_GUI_TEXTURE,
        x + 55,
        progressBottomY,
        176,
        (66 - progress),
        66,
        progress,
        66,
        progress,
        256,
        256);
    // draw particle beam
    context.blit(
        RenderPipelines.GUI_TEXTURED,
        PARTICLE_REBOUND_GUI_TEXTURE,
        x + 55,
        y + 20,
        176,
        0,
        66,
        progress,
        66,
        progress,
        256,
        256);
    // draw reflected particles
    context.blit(
        RenderPipelines.GUI_TEXTURED,
        PARTICLE_REBOUND_GUI_TEXTURE,
        x + 55,
        y + 20,
        176,
        0,
        progress,
        66,
        progress,
        66,
        256,
        256);
    // draw output beam
    context.blit(
        RenderPipelines.GUI_TEXTURED,
        PARTICLE_REBOUND_GUI_TEXTURE,
        progressRightX,
        y + 20,
        176 + (65 - progress),
        0,
        progress,
        66,
        progress,
        66,
        256,
        256);
  }

  protected void extractLabels(
      GuiGraphicsExtractor context, int mouseX, int mouseY) {
    // Labels are drawn in opaque dark gray (alpha ff) without a shadow.
    context.text(this.font, this.title, this.titleLabelX, this.titleLabelY, 0xff404040, false);
    context.text(
        this.font,
        this.playerInventoryTitle,
        this.inventoryLabelX,
        this.inventoryLabelY,
        0xff404040,
        false);
  }

  @Override
  public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float a) {
    super.extractRenderState(context, mouseX, mouseY, a);
    // Runs after super so the hovered slot tooltip lands over everything else drawn this frame.
    extractTooltip(context, mouseX, mouseY);
  }
}

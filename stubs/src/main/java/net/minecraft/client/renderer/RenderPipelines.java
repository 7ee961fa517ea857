// Stand-in for Minecraft's RenderPipelines: the named pipelines GUI draws go through.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.resources.Identifier;

public final class RenderPipelines {
    public static final RenderPipeline GUI_TEXTURED = new RenderPipeline(Identifier.withDefaultNamespace("pipeline/gui_textured"));
    public static final RenderPipeline GUI_NAUSEA_OVERLAY = new RenderPipeline(Identifier.withDefaultNamespace("pipeline/gui_nausea_overlay"));
}

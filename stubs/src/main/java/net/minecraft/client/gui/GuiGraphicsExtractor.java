// Stand-in for Minecraft's GuiGraphicsExtractor: collects a frame's GUI draws; here it records them.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.joml.Matrix3x2fStack;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    private final List<Blit> blits = new ArrayList<>();
    private final List<Text> texts = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    /** The GUI of an 854x480 window at GUI scale 2. */
    public int guiWidth() {
        return 427;
    }

    public int guiHeight() {
        return 240;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        blit(pipeline, texture, x, y, u, v, width, height, width, height, textureWidth, textureHeight);
    }

    /** Draws the texture region of regionWidth x regionHeight at (u, v) into width x height at (x, y). */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        blits.add(new Blit(pipeline, texture, x, y, u, v, width, height, regionWidth, regionHeight, textureWidth, textureHeight));
    }

    /** Draws the whole texture region of width x height tinted by the ARGB colour. */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight, int color) {
        blits.add(new Blit(pipeline, texture, x, y, u, v, width, height, width, height, textureWidth, textureHeight, color));
    }

    public void text(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        texts.add(new Text(text, x, y, color, dropShadow));
    }

    /** The blits of this frame, in draw order. */
    public List<Blit> blits() {
        return blits;
    }

    /** The texts of this frame, in draw order. */
    public List<Text> texts() {
        return texts;
    }

    public record Blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                       int regionWidth, int regionHeight, int textureWidth, int textureHeight, int color) {
        /** An untinted blit. */
        public Blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                    int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
            this(pipeline, texture, x, y, u, v, width, height, regionWidth, regionHeight, textureWidth, textureHeight, -1);
        }
    }

    public record Text(Component text, int x, int y, int color, boolean dropShadow) {
    }
}

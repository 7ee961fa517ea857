// Stand-in for Minecraft's MutableComponent: a text whose style can be changed.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.TranslatableContents;

public class MutableComponent implements Component {
    private final Object contents;
    private Style style;

    MutableComponent(Object contents, Style style) {
        this.contents = contents;
        this.style = style;
    }

    @Override
    public Object getContents() {
        return contents;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public String getString() {
        return contents instanceof TranslatableContents t ? t.getKey() : String.valueOf(contents);
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) {
            style = style.applyFormat(format);
        }
        return this;
    }

    /**
     * Replaces the style outright, unlike the game, which merges the given style over the current
     * one.
     */
    public MutableComponent withStyle(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && getString().equals(c.getString()) && style.equals(c.style);
    }

    @Override
    public int hashCode() {
        return getString().hashCode();
    }

    @Override
    public String toString() {
        return getString();
    }
}

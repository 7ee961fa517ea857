// Stand-in for Minecraft's Component: a text; with no language files the stand-in shows a translation key as its text.
package net.minecraft.network.chat;

public interface Component {
    /** A TranslatableContents for translated text, else the literal string. */
    Object getContents();

    Style getStyle();

    String getString();

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(new net.minecraft.network.chat.contents.TranslatableContents(key, args), Style.EMPTY);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, Style.EMPTY);
    }

    static MutableComponent empty() {
        return literal("");
    }
}

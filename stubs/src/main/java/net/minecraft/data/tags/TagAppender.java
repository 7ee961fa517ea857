// Stand-in for Minecraft's TagAppender: adds elements (by key) and other tags to a tag being built.
package net.minecraft.data.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

import java.util.List;
import java.util.function.Function;

public class TagAppender<E, T> {
    private final List<String> entries;
    private final Function<E, Identifier> key;

    TagAppender(List<String> entries, Function<E, Identifier> key) {
        this.entries = entries;
        this.key = key;
    }

    public TagAppender<E, T> add(E element) {
        entries.add(key.apply(element).toString());
        return this;
    }

    public TagAppender<E, T> addTag(TagKey<T> tag) {
        entries.add("#" + tag.location());
        return this;
    }
}

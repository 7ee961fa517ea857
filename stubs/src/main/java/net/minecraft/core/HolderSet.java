// Stand-in for Minecraft's HolderSet: a list of holders, given directly or named by a tag.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> contents();

    default Optional<TagKey<T>> unwrapKey() {
        return Optional.empty();
    }

    default Stream<Holder<T>> stream() {
        return contents().stream();
    }

    default int size() {
        return contents().size();
    }

    default boolean contains(Holder<T> holder) {
        return contents().contains(holder);
    }

    default Holder<T> get(int index) {
        return contents().get(index);
    }

    @Override
    default Iterator<Holder<T>> iterator() {
        return contents().iterator();
    }

    @SafeVarargs
    static <T> HolderSet<T> direct(Holder<T>... holders) {
        return direct(List.of(holders));
    }

    static <T> HolderSet<T> direct(List<? extends Holder<T>> holders) {
        List<Holder<T>> copy = List.copyOf(holders);
        return () -> copy;
    }

    static <T> HolderSet<T> empty() {
        return List::of;
    }

    /** The members of a tag; filled when the tag is bound. */
    class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        /**
         * Starts empty, so an unbound tag has no members, where the game throws; the game's
         * contains() also tests the holder's own tags, not this list.
         */
        private final List<Holder<T>> contents = new ArrayList<>();

        public Named(TagKey<T> key) {
            this.key = key;
        }

        public TagKey<T> key() {
            return key;
        }

        @Override
        public Optional<TagKey<T>> unwrapKey() {
            return Optional.of(key);
        }

        @Override
        public List<Holder<T>> contents() {
            return contents;
        }

        public void bind(List<Holder<T>> members) {
            contents.clear();
            contents.addAll(members);
        }
    }
}

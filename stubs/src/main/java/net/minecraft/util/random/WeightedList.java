// Stand-in for Minecraft's WeightedList: values drawn with chances in proportion to their weights.
package net.minecraft.util.random;

import net.minecraft.util.RandomSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class WeightedList<E> {
    private final List<E> values;
    private final List<Integer> weights;
    private final int totalWeight;

    private WeightedList(List<E> values, List<Integer> weights) {
        this.values = List.copyOf(values);
        this.weights = List.copyOf(weights);
        this.totalWeight = weights.stream().mapToInt(Integer::intValue).sum();
    }

    public static <E> Builder<E> builder() {
        return new Builder<>();
    }

    /** Empty when the list is. */
    public Optional<E> getRandom(RandomSource random) {
        if (totalWeight == 0) {
            return Optional.empty();
        }
        int roll = random.nextInt(totalWeight);
        for (int i = 0; i < values.size(); i++) {
            roll -= weights.get(i);
            if (roll < 0) {
                return Optional.of(values.get(i));
            }
        }
        throw new IllegalStateException();
    }

    public static final class Builder<E> {
        private final List<E> values = new ArrayList<>();
        private final List<Integer> weights = new ArrayList<>();

        /**
         * Any weight is accepted here, while Minecraft's weighted entry throws on a negative one.
         */
        public Builder<E> add(E value, int weight) {
            values.add(value);
            weights.add(weight);
            return this;
        }

        public WeightedList<E> build() {
            return new WeightedList<>(values, weights);
        }
    }
}

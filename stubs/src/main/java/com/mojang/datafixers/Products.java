// Stand-in for DataFixerUpper's Products: the groups of fields a record codec is built from.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class Products {
    private Products() {
    }

    private static List<App<?, ?>> plus(List<? extends App<?, ?>> fields, App<?, ?> next) {
        List<App<?, ?>> all = new ArrayList<>(fields);
        all.add(next);
        return all;
    }

    public static final class P1<F, T1> {
        private final List<? extends App<?, ?>> fields;

        public P1(List<? extends App<?, ?>> fields) {
            this.fields = fields;
        }

        public <T2> P2<F, T1, T2> and(App<F, T2> next) {
            return new P2<>(plus(fields, next));
        }

        /**
         * The instance argument is ignored in this stub, and the fields are handed to
         * RecordCodecBuilder.build instead. DataFixerUpper's apply combines the fields through
         * that applicative instance. The same holds for every apply below.
         */
        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function<T1, R> function) {
            return (App<F, R>) RecordCodecBuilder.build(fields, v -> function.apply((T1) v[0]));
        }
    }

    public static final class P2<F, T1, T2> {
        private final List<? extends App<?, ?>> fields;

        public P2(List<? extends App<?, ?>> fields) {
            this.fields = fields;
        }

        public <T3> P3<F, T1, T2, T3> and(App<F, T3> next) {
            return new P3<>(plus(fields, next));
        }

        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, BiFunction<T1, T2, R> function) {
            return (App<F, R>) RecordCodecBuilder.build(fields, v -> function.apply((T1) v[0], (T2) v[1]));
        }
    }

    public static final class P3<F, T1, T2, T3> {
        private final List<? extends App<?, ?>> fields;

        public P3(List<? extends App<?, ?>> fields) {
            this.fields = fields;
        }

        public <T4> P4<F, T1, T2, T3, T4> and(App<F, T4> next) {
            return new P4<>(plus(fields, next));
        }

        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function3<T1, T2, T3, R> function) {
            return (App<F, R>) RecordCodecBuilder.build(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2]));
        }
    }

    public static final class P4<F, T1, T2, T3, T4> {
        private final List<? extends App<?, ?>> fields;

        public P4(List<? extends App<?, ?>> fields) {
            this.fields = fields;
        }

        public <T5> P5<F, T1, T2, T3, T4, T5> and(App<F, T5> next) {
            return new P5<>(plus(fields, next));
        }

        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function4<T1, T2, T3, T4, R> function) {
            return (App<F, R>) RecordCodecBuilder.build(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]));
        }
    }

    public static final class P5<F, T1, T2, T3, T4, T5> {
        private final List<? extends App<?, ?>> fields;

        public P5(List<? extends App<?, ?>> fields) {
            this.fields = fields;
        }

        public <T6> P6<F, T1, T2, T3, T4, T5, T6> and(App<F, T6> next) {
            return new P6<>(plus(fields, next));
        }

        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function5<T1, T2, T3, T4, T5, R> function) {
            return (App<F, R>) RecordCodecBuilder.build(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]));
        }
    }

    public static final class P6<F, T1, T2, T3, T4, T5, T6> {
        private final List<? extends App<?, ?>> fields;

        public P6(List<? extends App<?, ?>> fields) {
            this.fields = fields;
        }

        public <T7> P7<F, T1, T2, T3, T4, T5, T6, T7> and(App<F, T7> next) {
            return new P7<>(plus(fields, next));
        }

        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function6<T1, T2, T3, T4, T5, T6, R> function) {
            return (App<F, R>) RecordCodecBuilder.build(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5]));
        }
    }

    public static final class P7<F, T1, T2, T3, T4, T5, T6, T7> {
        private final List<? extends App<?, ?>> fields;

        public P7(List<? extends App<?, ?>> fields) {
            this.fields = fields;
        }

        /**
         * P7 has no and method here, so a record codec built with this stub can group at most
         * seven fields. DataFixerUpper continues to larger products.
         */
        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function7<T1, T2, T3, T4, T5, T6, T7, R> function) {
            return (App<F, R>) RecordCodecBuilder.build(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6]));
        }
    }
}

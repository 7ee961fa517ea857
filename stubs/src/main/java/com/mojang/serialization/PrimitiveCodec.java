// Part of the DataFixerUpper stand-in: the codecs of single primitive values.
package com.mojang.serialization;

import java.util.function.Function;

/**
 * An abstract class here; DataFixerUpper's PrimitiveCodec is a public interface.
 */
abstract class PrimitiveCodec<A> implements Codec<A> {
    static <N extends Number> Codec<N> numeric(Function<Number, N> convert) {
        return new PrimitiveCodec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, N input) {
                return DataResult.success(ops.createNumeric(input));
            }

            @Override
            public <T> DataResult<N> parse(DynamicOps<T> ops, T input) {
                return ops.getNumberValue(input).map(convert);
            }
        };
    }
}

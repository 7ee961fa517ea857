// Stand-in for DataFixerUpper's App: the type that ties a record codec's fields to its builder.
package com.mojang.datafixers.kinds;

public interface App<F, A> {
}

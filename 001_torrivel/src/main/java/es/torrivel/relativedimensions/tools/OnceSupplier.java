package es.torrivel.relativedimensions.tools;

import java.util.function.Supplier;

/**
 * Holds the supplier of a registered entry, set once from the registering class. get() asks that
 * supplier on every call, since a registered holder only resolves after the registry event.
 */
public class OnceSupplier<T> implements Supplier<T> {
    private Supplier<? extends T> supplier;

    public void set(Supplier<? extends T> supplier) {
        if (this.supplier != null) {
            throw new IllegalStateException("OnceSupplier was set twice");
        }
        this.supplier = supplier;
    }

    @Override
    public T get() {
        return getSupplier().get();
    }

    public Supplier<? extends T> getSupplier() {
        if (supplier == null) {
            throw new IllegalStateException("OnceSupplier was read before it was set");
        }
        return supplier;
    }
}

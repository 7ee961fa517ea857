// Stand-in for NeoForge's Transaction: changes made under it are undone unless it is committed.
package net.neoforged.neoforge.transfer.transaction;

import java.util.ArrayList;
import java.util.List;

public final class Transaction implements AutoCloseable {
    private final List<Runnable> undo = new ArrayList<>();
    private boolean open = true;

    private Transaction() {
    }

    public static Transaction openRoot() {
        return new Transaction();
    }

    /** Keeps the action that reverts a change, for when the transaction closes uncommitted. */
    public void onAbort(Runnable revert) {
        undo.add(revert);
    }

    public void commit() {
        undo.clear();
        open = false;
    }

    @Override
    public void close() {
        if (open) {
            for (int i = undo.size() - 1; i >= 0; i--) {
                undo.get(i).run();
            }
            open = false;
        }
    }
}

package app.callbacks;

import kotlin.Unit;
import app.functions.l_2;
import compare.g_2;

public final class Callbacks<T> {

    /**
     * Always null here, because neither constructor assigns it. So equals, hashCode and toString
     * all see null.
     */
    public final l_2<T, Unit> onClose = null;

    public Callbacks() {
    }

    public Callbacks(l_2 onClose, int mask) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Callbacks)) {
            return false;
        }
        Callbacks<T> callbacks = (Callbacks) other;
        return g_2.b(onClose, callbacks.onClose);
    }

    @Override
    public int hashCode() {
        // A null onClose hashes to 0.
        if (onClose == null) {
            return 0;
        }
        return onClose.hashCode();
    }

    @Override
    public String toString() {
        return "Callbacks(onClose=" + onClose + ')';
    }
}

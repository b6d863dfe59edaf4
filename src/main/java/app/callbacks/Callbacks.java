/*
 * Holds one optional close callback that takes a T and returns Unit. Two instances are equal when
 * their callbacks are equal, and two null callbacks count as equal.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Callbacks<T> {

    /**
     * Null when built with the no-argument constructor. equals, hashCode and toString
     * all use it.
     */
    public final Function1<T, Unit> onClose;

    public Callbacks() {
        this.onClose = null;
    }

    public Callbacks(Function1 onClose, int mask) {
        this.onClose = onClose;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The type argument is erased at run time, so a Callbacks of any T can pass this check and
        // compare equal.
        if (!(other instanceof Callbacks)) {
            return false;
        }
        Callbacks<T> callbacks = (Callbacks) other;
        return Intrinsics.areEqual(onClose, callbacks.onClose);
    }

    @Override
    public int hashCode() {
        // A null callback hashes to 0, which matches equals treating two null callbacks as equal.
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

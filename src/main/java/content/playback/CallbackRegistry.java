/*
 * Keeps listener callbacks in insertion order and removes them under the set's own monitor.
 */
package content.playback;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackRegistry {
    public final Set<StringListener> callbacks = new LinkedHashSet<>();

    public final boolean removeCallback(StringListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Collection callbacks = this.callbacks;
        Intrinsics.checkNotNullParameter(callbacks, "<this>");
        boolean removed;
        // LinkedHashSet is not thread-safe, so removal locks the set itself to serialise with
        // other code locking it. The result is false when the callback was not present.
        synchronized (callbacks) {
            removed = callbacks.remove(callback);
        }
        return removed;
    }
}

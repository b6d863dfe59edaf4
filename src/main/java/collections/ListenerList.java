package collections;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Backed by a copy-on-write list, so forEach walks a snapshot. Listeners added or removed during
 * the loop don't affect it and cause no ConcurrentModificationException.
 */
public final class ListenerList<T> {
    public final CopyOnWriteArrayList<T> items = new CopyOnWriteArrayList<T>();

    public final void forEach(Function1<? super T, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "action");
        Iterator<T> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            function1.invoke((T)iterator.next());
        }
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }
}

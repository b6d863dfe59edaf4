/*
 * Immutable holder for a single value of type T, which may be null; the no-argument constructor
 * stores null.
 */
package app.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValueHolder<T> {
    public final T value;

    public ValueHolder() {
        this.value = null;
    }

    public ValueHolder(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public ValueHolder(Object obj, DefaultConstructorMarker defaultConstructorMarker) {
        // The unchecked cast means a wrongly typed value fails only later, where it is read as T.
        this.value = (T) obj;
    }

    public ValueHolder(Object obj, int i) {
        this.value = null;
    }
}

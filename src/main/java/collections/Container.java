/*
 * An immutable pairing of a value with a millisecond timestamp, with value-based equality, hashing
 * and a readable text form. The constructor can stamp the current time itself instead of taking
 * the one passed in.
 */
package collections;

import kotlin.jvm.internal.Intrinsics;

public final class Container<T> {
    public final T value;
    public final long time;

    // with bit 1 of n set, the current time is taken instead of l
    public Container(Object t, long l, int n) {
        long l2 = l;
        // Example: new Container(x, 0L, 2) ignores 0L and stores System.currentTimeMillis(), while
        // n = 0 or n = 1 keeps time at 0L.
        if ((n & 2) != 0) {
            l2 = System.currentTimeMillis();
        }
        this.value = (T)t;
        this.time = l2;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof Container == false) return false;
        object = (Container)object;
        // Values compare null-safely, so two containers holding null are equal when their times
        // match.
        if (!Intrinsics.areEqual(this.value, ((Container)object).value)) return false;
        if (this.time != ((Container)object).time) return false;
        return true;
    }

    public int hashCode() {
        Object object = this.value;
        int n = object == null ? 0 : object.hashCode();
        long l = this.time;
        // Folds the 64-bit time into 32 bits by XOR of its high and low halves, the same scheme
        // Long.hashCode uses.
        int n2 = (int)(l ^ l >>> 32);
        return n * 31 + n2;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Container(value=");
        stringBuilder.append(this.value);
        stringBuilder.append(", time=");
        stringBuilder.append(this.time);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}

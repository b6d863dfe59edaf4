/*
 * Comparator base that stores a sentinel order: Integer.MIN_VALUE when the flag is true,
 * Integer.MAX_VALUE otherwise.
 */
package app.android.res;

import java.util.Comparator;

public abstract class OrderedComparator<T> implements Comparator<T> {
    public final int order;

    public OrderedComparator(boolean z, int mask) {
        // Bit 1 of mask forces the flag to false. (true, 0) gives MIN_VALUE, while (true, 1) gives
        // MAX_VALUE.
        boolean z1 = (mask & 1) != 0 ? false : z;
        this.order = z1 ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
}

/*
 * Immutable holder for six values of independent, nullable types, with positional accessors and
 * equality, hashing and text built from all six items in order.
 */
package app.android.res;

import kotlin.jvm.internal.Intrinsics;

public final class Tuple6<T0, T1, T2, T3, T4, T5> {

    public final T0 item0;

    public final T1 item1;

    public final T2 item2;

    public final T3 item3;

    public final T4 item4;

    public final T5 item5;

    public Tuple6(final T0 t0, final T1 t1, final T2 t2, final T3 t3, final T4 t4, final T5 t5) {
        item0 = t0;
        item1 = t1;
        item2 = t2;
        item3 = t3;
        item4 = t4;
        item5 = t5;
    }

    // The Kotlin callers take the six items apart by position.
    public T0 component1() {
        return item0;
    }

    public T1 component2() {
        return item1;
    }

    public T2 component3() {
        return item2;
    }

    public T3 component4() {
        return item3;
    }

    public T4 component5() {
        return item4;
    }

    public T5 component6() {
        return item5;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        // The check ignores type parameters, so tuples with equal items compare equal regardless
        // of their generic types.
        if (!(other instanceof Tuple6)) return false;

        final Tuple6<?, ?, ?, ?, ?, ?> tuple6 = (Tuple6<?, ?, ?, ?, ?, ?>) other;

        if (!Intrinsics.areEqual(item0, tuple6.item0)) return false;
        if (!Intrinsics.areEqual(item1, tuple6.item1)) return false;
        if (!Intrinsics.areEqual(item2, tuple6.item2)) return false;
        if (!Intrinsics.areEqual(item3, tuple6.item3)) return false;
        if (!Intrinsics.areEqual(item4, tuple6.item4)) return false;
        return Intrinsics.areEqual(item5, tuple6.item5);
    }

    @Override
    public int hashCode() {
        // Null items count as 0 and each step multiplies the total by 31 before adding the next
        // item; six Integer items all equal to 1 give 1, 32, 993, 30784, 954305 and finally
        // 29583456, and larger values wrap around silently on int overflow.
        int result = item0 == null ? 0 : item0.hashCode();

        result = 31 * result + (item1 == null ? 0 : item1.hashCode());
        result = 31 * result + (item2 == null ? 0 : item2.hashCode());
        result = 31 * result + (item3 == null ? 0 : item3.hashCode());
        result = 31 * result + (item4 == null ? 0 : item4.hashCode());
        result = 31 * result + (item5 == null ? 0 : item5.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Prints every item through string concatenation, so null items appear as "null".
        return "Tuple6(item0=" + item0 +
                ", item1=" + item1 +
                ", item2=" + item2 +
                ", item3=" + item3 +
                ", item4=" + item4 +
                ", item5=" + item5 +
                ")";
    }
}

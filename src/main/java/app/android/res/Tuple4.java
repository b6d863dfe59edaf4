/*
 * Immutable holder for four values of independent, nullable types, with positional componentN
 * accessors and equality, hashing and text built from all four items in order.
 */
package app.android.res;

import kotlin.jvm.internal.Intrinsics;

public final class Tuple4<T0, T1, T2, T3> {

    public final T0 item0;

    public final T1 item1;

    public final T2 item2;

    public final T3 item3;

    public Tuple4(T0 t0, T1 t1, T2 t2, T3 t3) {
        this.item0 = t0;
        this.item1 = t1;
        this.item2 = t2;
        this.item3 = t3;
    }

    /**
     * component1 to component4 return item0 to item3 in order, which is the order Kotlin
     * destructuring uses.
     */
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check ignores type parameters, so two tuples holding equal items are equal whatever
        // their declared types.
        if (!(obj instanceof Tuple4)) {
            return false;
        }
        Tuple4 tuple4 = (Tuple4) obj;
        if (!Intrinsics.areEqual(this.item0, tuple4.item0)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.item1, tuple4.item1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.item2, tuple4.item2)) {
            return false;
        }
        return Intrinsics.areEqual(this.item3, tuple4.item3);
    }

    /**
     * Null items count as 0, and each running total is multiplied by 31 before the next item is
     * added; items 1, 2, 3, 4 as Integers give ((1·31+2)·31+3)·31+4 = 31810.
     */
    public int hashCode() {
        T0 t0 = this.item0;
        int hashCode = (t0 == null ? 0 : t0.hashCode()) * 31;
        T1 t1 = this.item1;
        int hashCode2 = (hashCode + (t1 == null ? 0 : t1.hashCode())) * 31;
        T2 t2 = this.item2;
        int hashCode3 = (hashCode2 + (t2 == null ? 0 : t2.hashCode())) * 31;
        T3 t3 = this.item3;
        return hashCode3 + (t3 != null ? t3.hashCode() : 0);
    }

    public String toString() {
        T0 t0 = this.item0;
        T1 t1 = this.item1;
        T2 t2 = this.item2;
        T3 t3 = this.item3;
        return "Tuple4(item0=" + t0 + ", item1=" + t1 + ", item2=" + t2 + ", item3=" + t3 + ")";
    }
}

package androidx.appcompat.widget;

/** (end - start) / divisor + offset, as in the middle of a box. */
public final class a_2 {

    private a_2() {
    }

    public static int a(int end, int start, int divisor, int offset) {
        return (end - start) / divisor + offset;
    }
}

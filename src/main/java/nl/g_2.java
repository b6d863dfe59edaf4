package nl;

/** The null, equality and comparison checks of {@link compare.g_2} under the name that the compiled code calls. */
public final class g_2 extends compare.g_2 {

    private g_2() {
    }

    public static int i(long first, long second) {
        return Long.compare(first, second);
    }
}

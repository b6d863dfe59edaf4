package runtime;

import compare.g_2;

/** The Kotlin checks of {@link g_2} under the names that the callers of this package use. */
public final class Checks {

    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return g_2.b(first, second);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        g_2.e(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        g_2.f(value, paramName);
    }

    public static String stringPlus(String prefix, Object value) {
        return g_2.m(prefix, value);
    }
}

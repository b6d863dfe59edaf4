package checks;

import compare.g_2;

/** The checks of {@link g_2} under the names that the Checks callers give them. */
public final class Checks {

    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return g_2.b(first, second);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        g_2.e(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        g_2.e(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        g_2.f(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        g_2.f(value, paramName);
    }
}

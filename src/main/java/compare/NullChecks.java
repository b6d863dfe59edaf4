package compare;

/** The checks of {@link g_2} under the names that the NullChecks callers give them. */
public final class NullChecks {

    private NullChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return g_2.b(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return g_2.b(first, second);
    }

    public static void checkNotNull(Object value) {
        g_2.d(value);
    }

    public static void requireNotNull(Object value) {
        g_2.d(value);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkExpression(Object value, String expression) {
        g_2.e(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        g_2.e(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        g_2.e(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        g_2.f(value, paramName);
    }

    public static void checkParameter(Object value, String paramName) {
        g_2.f(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        g_2.f(value, paramName);
    }

    public static void requireParameterNotNull(Object value, String paramName) {
        g_2.f(value, paramName);
    }
}

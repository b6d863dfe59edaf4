package compare;

/** The checks of {@link g_2} under their full names, with the short ones beside them. */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return g_2.b(first, second);
    }

    public static boolean valuesEqual(Object first, Object second) {
        return g_2.b(first, second);
    }

    public static boolean b(Object first, Object second) {
        return g_2.b(first, second);
    }

    public static void checkNotNull(Object value) {
        g_2.d(value);
    }

    public static void d(Object value) {
        g_2.d(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        g_2.e(value, expression);
    }

    public static void e(Object value, String expression) {
        g_2.e(value, expression);
    }

    public static void checkResultNotNull(Object value, String expression) {
        g_2.e(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        g_2.f(value, paramName);
    }

    public static void checkParamNotNull(Object value, String paramName) {
        g_2.f(value, paramName);
    }

    public static void f(Object value, String paramName) {
        g_2.f(value, paramName);
    }

    public static String stringPlus(String prefix, Object value) {
        return g_2.m(prefix, value);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        g_2.o(propertyName);
    }
}

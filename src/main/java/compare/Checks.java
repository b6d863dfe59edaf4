package compare;

public final class Checks {

    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return g_2.b(first, second);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        g_2.f(value, paramName);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        g_2.e(value, expression);
    }
}

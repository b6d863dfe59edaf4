package compare;

public final class Equality {

    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return g_2.b(first, second);
    }
}

package checks;

/** The checks of {@link Checks} under the name that the argument validators use. */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static void checkNotNull(Object value, String message) {
        Checks.checkNotNull(value, message);
    }
}

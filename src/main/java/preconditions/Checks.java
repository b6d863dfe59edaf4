package preconditions;

/**
 * Null checks of constructor dependencies, given as value-name pairs.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * Checks the values at even positions in order; the first null one fails with the name that
     * follows it.
     */
    public static void requireNonNulls(Object... valuesAndNames) {
        for (int i = 0; i + 1 < valuesAndNames.length; i += 2) {
            if (valuesAndNames[i] == null) {
                throw new NullPointerException("Parameter specified as non-null is null: " + valuesAndNames[i + 1]);
            }
        }
    }
}

package app.dispatch3;

/**
 * Folds one more field into a running hash code.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(float value, int hash, int factor) {
        return (hash + Float.floatToIntBits(value)) * factor;
    }
}

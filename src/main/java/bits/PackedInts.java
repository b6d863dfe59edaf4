package bits;

/**
 * An int read as two 16-bit halves.
 */
public final class PackedInts {
    private PackedInts() {
    }

    public static int upperHalf(int value) {
        return value >>> 16;
    }
}

package text;

/**
 * Starts the StringBuilder of a generated toString with its first piece.
 */
public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}

package app.format;

/** Ends a toString that closes on a number: appends the value and the closing character. */
public final class LongTextUtils {

    private LongTextUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, long value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}

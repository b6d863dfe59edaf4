package app.util;

/** Ends a toString() text: the last value and the closing character. */
public final class TextUtils {

    private TextUtils() {
    }

    public static String appendWithSeparator(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}

package format;

/** Ends a toString() text with its last two fields and the closing text. */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String finish(StringBuilder builder, Object value, String next, Object nextValue, String end) {
        builder.append(value);
        builder.append(next);
        builder.append(nextValue);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String next, Object nextValue, String end) {
        return finish(builder, value, next, nextValue, end);
    }
}

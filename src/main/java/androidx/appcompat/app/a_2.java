package androidx.appcompat.app;

/** Ends a toString() text: the last value and the closing text. */
public final class a_2 {

    private a_2() {
    }

    public static String a(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}

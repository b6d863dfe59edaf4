package androidx.core.graphics;

/** Ends a toString() text: the last value and the closing character. */
public final class a_2 {

    private a_2() {
    }

    public static String a(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}

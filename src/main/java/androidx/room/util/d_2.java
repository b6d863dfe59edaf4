package androidx.room.util;

/** Ends a toString() text: the last value and the closing character. */
public final class d_2 {

    private d_2() {
    }

    public static String a(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}

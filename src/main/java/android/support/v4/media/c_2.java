package android.support.v4.media;

/** Ends a text: the last value and the closing text. */
public final class c_2 {

    private c_2() {
    }

    public static String a(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}

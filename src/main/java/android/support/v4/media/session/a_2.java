package android.support.v4.media.session;

/** Ends a text with a number and a last text. */
public final class a_2 {

    private a_2() {
    }

    public static String a(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}

package androidx.concurrent.futures;

/** Appends a text, a value and a text to a toString() builder. */
public final class b_2 {

    private b_2() {
    }

    public static StringBuilder a(StringBuilder builder, String text, Object value, String nextText) {
        builder.append(text);
        builder.append(value);
        builder.append(nextText);
        return builder;
    }
}

package androidx.room;

/** Appends a value, a text, a value and a text to a toString() builder. */
public final class a_2 {

    private a_2() {
    }

    public static StringBuilder a(StringBuilder builder, Object value, String text, Object nextValue, String nextText) {
        builder.append(value);
        builder.append(text);
        builder.append(nextValue);
        builder.append(nextText);
        return builder;
    }
}

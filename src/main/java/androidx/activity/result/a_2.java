package androidx.activity.result;

/** Starts a text with a value between two texts. */
public final class a_2 {

    private a_2() {
    }

    public static StringBuilder a(String prefix, Object value, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}

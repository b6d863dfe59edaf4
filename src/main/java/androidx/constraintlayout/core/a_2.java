package androidx.constraintlayout.core;

/** A toString() text of one value between two texts. */
public final class a_2 {

    private a_2() {
    }

    public static String a(String prefix, Object value, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}

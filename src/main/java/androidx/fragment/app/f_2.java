package androidx.fragment.app;

/** Joins a text, a value, a text and a value into one text. */
public final class f_2 {

    private f_2() {
    }

    public static String a(String first, Object second, String third, Object fourth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }
}

package android.support.v4.media;

/** Joins a text, a value and a text. */
public final class e_2 {

    private e_2() {
    }

    public static String a(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}

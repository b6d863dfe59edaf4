package android.support.v4.media;

/** Joins a text and a value. */
public final class b_2 {

    private b_2() {
    }

    public static String a(String prefix, Object value) {
        return prefix + value;
    }
}

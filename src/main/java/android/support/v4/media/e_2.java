package android.support.v4.media;

/**
 * String building shared by the toString and message code: a prefix, a value and a suffix.
 */
public final class e_2 {
    private e_2() {
    }

    public static String a(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}

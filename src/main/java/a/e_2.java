package a;

/**
 * String building shared by the header code: a prefix and a value.
 */
public final class e_2 {
    private e_2() {
    }

    public static String a(String prefix, String value) {
        return prefix + value;
    }
}

package mn;

import kotlin.text.StringsKt;

/** String comparisons that the compiled code calls by short names; mask bits pick the default arguments. */
public final class j_2 {

    private j_2() {
    }

    /** equals, optionally ignoring case; two nulls are equal. */
    public static boolean m(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** True when the text is empty or only whitespace. */
    public static boolean o(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** startsWith; bit 2 of mask: ignoreCase false. */
    public static boolean y(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** replace of every occurrence; bit 4 of mask: ignoreCase false. */
    public static String u(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}

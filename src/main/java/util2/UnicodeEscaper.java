/*
 * Turns a string into ASCII text by keeping characters up to U+007F unchanged. Every other UTF-16
 * code unit is written as a backslash-U escape with four hex digits.
 */
package util2;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class UnicodeEscaper {

    /**
     * Replaces every non-ASCII character with a {@code \Uxxxx} escape.
     * When bit 0 of {@code n} is set, {@code bl} falls back to false (lower-case escapes).
     */
    public static String escapeUnicode(String string2, boolean bl, int n) {
        if ((n & 1) != 0) {
            bl = false;
        }
        // Sized to the input length, the builder grows as needed because each escape takes six
        // characters for one.
        StringBuilder stringBuilder = new StringBuilder(string2.length());
        int index = 0;
        int n2 = string2.length();
        while (index < n2) {
            int n4 = index + 1;
            char c = string2.charAt(index);
            index = n4;
            // The loop works per char, so a character outside the Basic Multilingual Plane becomes
            // two escapes, one for each surrogate.
            if (c <= '\u007f') {
                stringBuilder.append(c);
                continue;
            }
            // Locale.US keeps the formatting and the case change independent of the device's
            // default locale.
            Locale locale = Locale.US;
            Object[] arrobject = new Object[]{(int)c};
            // Example: é (0xE9) formats as \U00E9, which is appended as it is when bl is true.
            String string4 = String.format(locale, "\\U%04X", Arrays.copyOf(arrobject, 1));
            Intrinsics.checkNotNullExpressionValue(string4, "format(locale, format, *args)");
            if (bl) {
                stringBuilder.append(string4);
                continue;
            }
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            String string3 = string4.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(string3, "this as java.lang.String).toLowerCase(locale)");
            stringBuilder.append(string3);
        }
        string2 = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string2, "builder.toString()");
        return string2;
    }
}

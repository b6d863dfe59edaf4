package app.text2;

import kotlin.text.StringsKt;

/** Whole-number parsing as Kotlin reads a decimal int. */
public final class NumberParser {

    private NumberParser() {
    }

    /** The decimal int in the text, or null when it is not one. */
    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}

package app.text2;

import kotlin.text.StringsKt;

/** Number parsing that the compiled code calls by short names. */
public final class i_2 {

    private i_2() {
    }

    /** The decimal whole number in the text, or null when it is not one. */
    public static Long i(String text) {
        return StringsKt.toLongOrNull(text);
    }
}

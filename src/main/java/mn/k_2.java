package mn;

import kotlin.text.StringsKt;

/** String helpers that the compiled code calls by short names. */
public final class k_2 {

    private k_2() {
    }

    /** The index of the last character, -1 for an empty text. */
    public static int D(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }
}

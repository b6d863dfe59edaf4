package app.text2;

import kotlin.text.StringsKt;

/** Tells whether a text is a floating-point number as Kotlin reads one. */
public final class e_2 {
    public static final e_2 a = new e_2();

    private e_2() {
    }

    public boolean e(CharSequence text) {
        return StringsKt.toDoubleOrNull(text.toString()) != null;
    }
}

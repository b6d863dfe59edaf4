/*
 * Turns a flag's raw text into a Boolean by matching it against the shared true and false
 * patterns.
 */
package app.rules;

import android.util.Log;

/**
 * PhenotypeFlags for boolean values.
 */
public final class BooleanFlag extends FlagValue<Boolean> {
    public BooleanFlag(ValueSource source, String name, Boolean defaultValue) {
        super(source, name, defaultValue);
    }

    @Override
    public final Boolean convert(Object value) {
        // The cast means a non-text value throws ClassCastException; text that matches neither
        // pattern is logged and yields null.
        if (BooleanPatterns.truePattern.matcher((CharSequence) value).matches()) {
            return Boolean.TRUE;
        } else if (BooleanPatterns.falsePattern.matcher((CharSequence) value).matches()) {
            return Boolean.FALSE;
        }
        String str1 = getName();
        String str2 = (String) value;
        // The capacity of 28 covers the fixed text: 26 characters of "Invalid boolean value for "
        // plus 2 of ": ".
        Log.e("PhenotypeFlag", format.MessageFormatter.finish(
                new StringBuilder(String.valueOf(str1).length() + 28 + str2.length()),
                "Invalid boolean value for ", str1, ": ", str2));
        return null;
    }
}

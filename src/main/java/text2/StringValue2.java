/*
 * Wraps one string as a rule Value: equality, hash and both text views go by that string, while
 * numberValue parses it. Two instances holding the same text are equal and hash alike.
 */
package text2;

import app.rules.Value;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue2 implements Value {
    public final String value;

    public StringValue2(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringValue2)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((StringValue2) other).value);
    }

    @Override
    public String stringValue() {
        return this.value;
    }

    /** The text as a number: blank reads as 0, text that is no number as NaN. */
    @Override
    public Double numberValue() {
        // Trimming first sends all-whitespace text such as "   " to the empty check, giving 0.0,
        // and lets " 2.5 " parse as 2.5.
        String text = this.value.trim();
        if (text.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}

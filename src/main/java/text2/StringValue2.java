package text2;

import compare.Equality;

/**
 * Wraps a String. Equality and hash follow the wrapped value, and toString returns it unchanged,
 * so it prints exactly like the string.
 */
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
        return Equality.areEqual(this.value, ((StringValue2) other).value);
    }

    @Override
    public String getValue() {
        return this.value;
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

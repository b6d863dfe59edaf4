package app.rules;

/** A number of the rule language. */
public final class NumberValue implements Value {
    public final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }

    @Override
    public Double numberValue() {
        return value;
    }

    /** Whole numbers read without a fraction, so 2 + "x" gives "2x". */
    @Override
    public String stringValue() {
        return !value.isInfinite() && value == Math.floor(value) ? String.valueOf(value.longValue()) : toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NumberValue && value.equals(((NumberValue) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}

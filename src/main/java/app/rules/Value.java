package app.rules;

/** A value of the rule language. Values that are not numbers read as NaN. */
public interface Value {
    /** Comparisons give numbers, as NOT does: 1 for true, 0 for false. */
    Value TRUE = new NumberValue(1.0);
    Value FALSE = new NumberValue(0.0);

    Double numberValue();

    /** The value as text, which + joins and < compares; by default its toString. */
    default String stringValue() {
        return String.valueOf(this);
    }

    /** What == compares for two object values; other values stand for themselves. */
    default Object objectValue() {
        return this;
    }
}

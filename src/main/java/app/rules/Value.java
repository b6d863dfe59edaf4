package app.rules;

/** A value of the rule language. Values that are not numbers read as NaN. */
public interface Value {
    Double numberValue();
}

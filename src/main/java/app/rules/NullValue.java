package app.rules;

/** The null of the rule language: it reads as the number 0 and the text "null". */
public final class NullValue implements Value {
    @Override
    public Double numberValue() {
        return 0.0;
    }

    @Override
    public String toString() {
        return "null";
    }
}

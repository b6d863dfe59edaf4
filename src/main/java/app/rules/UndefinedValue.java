package app.rules;

/** The value of nothing set: it reads as NaN and the text "undefined". */
public final class UndefinedValue implements Value {
    @Override
    public Double numberValue() {
        return Double.NaN;
    }

    @Override
    public String toString() {
        return "undefined";
    }
}

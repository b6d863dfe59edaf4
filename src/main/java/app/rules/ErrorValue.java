package app.rules;

/** An error as a value: it reads as its message, and as NaN when taken as a number. */
public final class ErrorValue implements Value {
    public final String message;

    public ErrorValue(String message) {
        this.message = message;
    }

    @Override
    public Double numberValue() {
        return Double.NaN;
    }

    @Override
    public String toString() {
        return message;
    }
}

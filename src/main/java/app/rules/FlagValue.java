package app.rules;

/** A named flag over a value source, with the value it has when the source holds none. */
public abstract class FlagValue<T> {
    public final ValueSource source;
    public final String name;
    public final T defaultValue;

    public FlagValue(ValueSource source, String name, T defaultValue) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final String getName() {
        return this.name;
    }

    /** The flag's value for the stored text, or null when the text is not one. */
    public abstract T convert(Object value);
}

package app.rules;

import java.util.Objects;

/** Wraps an object; two object values are equal when their objects are. A number reads as itself. */
public final class ObjectValue implements Value {
    public final Object value;

    public ObjectValue(Object value) {
        this.value = value;
    }

    @Override
    public Double numberValue() {
        return value instanceof Number ? ((Number) value).doubleValue() : Double.NaN;
    }

    @Override
    public Object objectValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ObjectValue)) return false;
        return Objects.equals(value, ((ObjectValue) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}

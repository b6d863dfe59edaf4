/*
 * Enum experiment setting, stored as the decimal ordinal of the constant and mapped back by
 * indexing into the values array given at construction. For a value to round-trip, that array must
 * list the constants in ordinal order.
 */
package com.yandex.passport.internal.preferences;

import app.text2.NumberParser;

import support.Checks;

public final class EnumPreference<T extends Enum<T>> extends ExperimentItem<T> {
    public final T[] values;

    public EnumPreference(String key, T defaultValue, T[] values) {
        super(key, checkedDefault(key, defaultValue, values), ExperimentItem.ValueType.ENUM);
        this.values = values;
    }

    private static <T extends Enum<T>> T checkedDefault(String key, T defaultValue, T[] values) {
        // Key, default and values are all null-checked here, so the checks run before the
        // superclass constructor receives them.
        Checks.requireParameters(key, "key", defaultValue, "defaultValue", values, "values");
        return defaultValue;
    }

    /** The stored value is the ordinal; anything out of range falls back to the default. */
    @Override
    public T parse(String value) {
        Integer parsed;
        // With three values, for example, "2" gives values[2], while "3", "-1" or "abc" give the
        // default.
        if (value != null && (parsed = NumberParser.parseIntOrNull(value)) != null) {
            int intValue = parsed.intValue();
            return (intValue < 0 || intValue >= this.values.length) ? (T) getDefaultValue() : this.values[intValue];
        }
        return (T) getDefaultValue();
    }

    @Override
    public String serialize(T value) {
        if (value == null) {
            return null;
        }
        // A null value serializes to null; any other value becomes its ordinal as text.
        return String.valueOf(value.ordinal());
    }
}

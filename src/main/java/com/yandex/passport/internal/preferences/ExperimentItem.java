package com.yandex.passport.internal.preferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One experiment flag: its name on the server and in storage, its value when none is stored, and
 * how its stored text reads and writes.
 */
public abstract class ExperimentItem<T> {

    public enum ValueType {
        BOOLEAN, ENUM, INT, JSON_ARRAY
    }

    @NonNull
    private final String name;
    @NonNull
    private final T defaultValue;
    @NonNull
    private final ValueType type;

    public ExperimentItem(@NonNull String name, @NonNull T defaultValue, @NonNull ValueType type) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    @NonNull
    public T getDefaultValue() {
        return this.defaultValue;
    }

    @NonNull
    public ValueType getType() {
        return this.type;
    }

    public abstract T parse(@Nullable String value);

    @Nullable
    public abstract String serialize(@Nullable T value);
}

/*
 * Wraps a language code string as an immutable value, with a few predefined constants. Any other
 * code can be made with the public constructor.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Recognition language as its code, such as "ru-RU". Equality goes by the code alone.
 */
public final class Language {

    @NonNull
    public static final Language RUSSIAN = new Language("ru-RU");

    @NonNull
    public static final Language ENGLISH = new Language("en-US");

    @NonNull
    public static final Language TURKISH = new Language("tr-TR");

    @NonNull
    public static final Language UKRAINIAN = new Language("uk-UK");

    @NonNull
    private final String value;

    public Language(@NonNull String value) {
        this.value = value;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    /**
     * Compares the code strings by exact, case-sensitive text. So new Language("ru-RU") equals
     * RUSSIAN even though it is a different object.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof Language)) return false;
        return value.equals(((Language) o).value);
    }

    /**
     * Follows the same string as equals, so equal languages work as the same map key.
     */
    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Language{" + "value='" + value + '\'' + '}';
    }
}

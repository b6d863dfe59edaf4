/*
 * Immutable wrapper around an int mode value, with shared instances for 0 and 1. Equality and
 * hashing use only that value, so new AudioProcessingMode(1) equals ENHANCED and has the same hash
 * of 1. The constructor does no range check, so any other int can be wrapped too.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AudioProcessingMode {

    @NonNull
    public static final AudioProcessingMode DEFAULT = new AudioProcessingMode(0);

    @NonNull
    public static final AudioProcessingMode ENHANCED = new AudioProcessingMode(1);

    public final int value;

    public AudioProcessingMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioProcessingMode)) return false;

        AudioProcessingMode that = (AudioProcessingMode) o;

        return value == that.value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        return "AudioProcessingMode{" +
                "value='" + value + '\'' +
                '}';
    }
}

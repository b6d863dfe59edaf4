package ru.yandex.tellavik;

import androidx.annotation.NonNull;

/**
 * Encoding of recorded or played sound; the value is the code the engine takes.
 */
public enum SoundFormat {
    OPUS(1),
    PCM(2);

    private final int value;

    SoundFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @NonNull
    public static SoundFormat fromValue(int value) {
        return value == OPUS.value ? OPUS : PCM;
    }
}

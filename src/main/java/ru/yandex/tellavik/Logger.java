package ru.yandex.tellavik;

import androidx.annotation.NonNull;

/**
 * Receives the native library's log lines.
 */
public interface Logger {

    void log(@NonNull String message);
}

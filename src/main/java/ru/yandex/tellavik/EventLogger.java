/*
 * Declares the one callback that receives each named analytics event, with optional parameters.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Receives the library's analytics events.
 */
public interface EventLogger {

    void reportEvent(@NonNull String name, @Nullable Map<String, Object> params);
}

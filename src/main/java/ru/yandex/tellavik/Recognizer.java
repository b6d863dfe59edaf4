/*
 * Lifecycle contract shared by the offline and online recognizers: prepare, start recording, stop
 * recording, destroy.
 */
package ru.yandex.tellavik;

import androidx.annotation.RequiresPermission;

/**
 * Base {@link Recognizer} Interface.
 */
public interface Recognizer {

    void prepare();

    @RequiresPermission("android.permission.RECORD_AUDIO")
    void startRecording();

    void stopRecording();

    void destroy();

}

/*
 * Audio source that extends BaseAudioSource and changes only how listeners are removed. Removal
 * runs as a task on the inherited worker handler, and the caller blocks until that task finishes.
 * When the last listener goes, recording is stopped on the worker before removeListener returns.
 */
package ru.yandex.tellavik;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

import ru.yandex.tellavik.internal.SKLog;

public class DefaultAudioSource extends BaseAudioSource {

    /**
     * Constructor.
     */
    public DefaultAudioSource(
            @NonNull Context context,
            int startSource,
            int removeSource,
            int startingSilenceTimeoutMs,
            int speechTimeoutMs) {
        super(context, startSource, removeSource, startingSilenceTimeoutMs, speechTimeoutMs);
    }

    @Override
    public void removeListener(@NonNull AudioSourceListener listener) {
        SKLog.logMethod();
        // Has a count of one. It is released either directly when listeners remain, or through
        // stopRecording when the set becomes empty, so the caller waits for whichever branch the
        // task takes.
        final CountDownLatch latch = new CountDownLatch(1);
        final AudioSourceListener finalListener = listener;
        Runnable sourseStopTask = new Runnable() {
            @Override
            public void run() {
                SKLog.logMethod();
                listeners.remove(finalListener);
                // Stop recording once the last listener is gone
                if (listeners.isEmpty()) {
                    stopRecording(latch);
                } else {
                    latch.countDown();
                }
            }
        };
        // If post returns false, the task is not queued. The listener is then not removed, and the
        // method returns without waiting.
        if (workerHandler.post(sourseStopTask)) {
            boolean interrupted = false;
            while (true) {
                try {
                    latch.await();
                    break;
                } catch (InterruptedException e) {
                    // Keep waiting; the interrupt is restored once the worker is done
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}

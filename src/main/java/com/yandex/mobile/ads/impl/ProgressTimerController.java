/*
 * Owns a ProgressTimer and passes its progress ticks on to a fixed list of observers, with a
 * running flag that makes repeated start or stop calls do nothing.
 */
package com.yandex.mobile.ads.impl;

import androidx.annotation.NonNull;

import java.util.List;

public class ProgressTimerController implements ProgressTimer.TimerListener {

    @NonNull
    private final ProgressTimer timer;

    @NonNull
    private final List<ProgressObserver> progressListeners;

    private boolean running;

    public ProgressTimerController(@NonNull final TimerContext timerContext,
                                   @NonNull final List<ProgressObserver> progressListeners) {
        // The caller's list is kept by reference, so later changes to it affect who is notified.
        this.progressListeners = progressListeners;
        this.timer = new ProgressTimer(timerContext);
    }

    public void start() {
        if (!running) {
            running = true;
            // Reattached on every start because stop clears it.
            timer.setListener(this);
            timer.start();
        }
    }

    public void stop() {
        if (running) {
            timer.setListener(null);
            timer.stop();
            running = false;
        }
    }

    @Override
    public void dispatchProgress(final long progress, final long duration) {
        // Each observer receives the same progress and duration, in list order.
        for (ProgressObserver progressListener : progressListeners) {
            progressListener.onProgress(progress, duration);
        }
    }

}

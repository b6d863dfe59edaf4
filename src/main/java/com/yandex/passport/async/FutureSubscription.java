package com.yandex.passport.async;

import java.util.concurrent.Future;

/**
 * What ExecutorTask.subscribe returns: cancelling marks the task chain cancelled and interrupts
 * the running computation; a cancelled subscription delivers nothing.
 */
public class FutureSubscription implements AvatarSubscription {
    public Task<?> task;
    public Future<?> future;
    public volatile boolean cancelled;

    @Override
    public void cancel() {
        this.cancelled = true;
        if (this.task != null) {
            this.task.cancel();
        }
        if (this.future != null) {
            this.future.cancel(true);
        }
    }

    @Override
    public boolean isCanceled() {
        return this.cancelled;
    }
}

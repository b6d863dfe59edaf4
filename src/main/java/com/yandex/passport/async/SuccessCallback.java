package com.yandex.passport.async;

/**
 * Hands a task's result to the subscriber on the main thread, unless the subscription was
 * cancelled by then.
 */
public class SuccessCallback<T> implements Consumer<T> {
    public final ExecutorTask<T> task;
    public final FutureSubscription subscription;
    public final Consumer<T> consumer;

    public SuccessCallback(ExecutorTask<T> task, FutureSubscription subscription, Consumer<T> consumer) {
        this.task = task;
        this.subscription = subscription;
        this.consumer = consumer;
    }

    @Override
    public void accept(T value) {
        ExecutorTask.getMainHandler(this.task).post(() -> {
            if (!this.subscription.cancelled) {
                this.consumer.accept(value);
            }
        });
    }
}

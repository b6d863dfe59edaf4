package com.yandex.passport.async;

/**
 * Hands a task's failure to the subscriber on the main thread, unless the subscription was
 * cancelled by then.
 */
public class ErrorCallback implements Consumer<Throwable> {
    public final ExecutorTask<?> task;
    public final FutureSubscription subscription;
    public final Consumer<Throwable> consumer;

    public ErrorCallback(ExecutorTask<?> task, FutureSubscription subscription, Consumer<Throwable> consumer) {
        this.task = task;
        this.subscription = subscription;
        this.consumer = consumer;
    }

    @Override
    public void accept(Throwable error) {
        ExecutorTask.getMainHandler(this.task).post(() -> {
            if (!this.subscription.cancelled) {
                this.consumer.accept(error);
            }
        });
    }
}

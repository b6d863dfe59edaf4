package com.yandex.passport.async;

import java.util.concurrent.Callable;

/**
 * What the executor runs: the callable's result goes to the consumer, any failure but a fatal one
 * to the error consumer.
 */
public class SubmitRunnable<T> implements Runnable {
    public final ExecutorTask<T> task;
    public final Consumer<T> consumer;
    public final Callable<T> callable;
    public final Consumer<Throwable> errorConsumer;

    public SubmitRunnable(ExecutorTask<T> task, Consumer<T> consumer, Callable<T> callable, Consumer<Throwable> errorConsumer) {
        this.task = task;
        this.consumer = consumer;
        this.callable = callable;
        this.errorConsumer = errorConsumer;
    }

    @Override
    public void run() {
        T result;
        try {
            result = this.callable.call();
        } catch (Throwable error) {
            ExecutorTask.rethrowFatal(error);
            this.errorConsumer.accept(error);
            return;
        }
        this.consumer.accept(result);
    }
}

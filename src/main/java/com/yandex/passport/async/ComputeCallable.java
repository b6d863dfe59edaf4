/*
 * Adapts a Task to Callable, so code that runs callables can run compute and get back its result
 * or exception.
 */
package com.yandex.passport.async;

import java.util.concurrent.Callable;

/**
 * Computes the task on the executor's thread.
 */
public class ComputeCallable<T> implements Callable<T> {
    public final Task<T> task;

    public ComputeCallable(Task<T> task) {
        this.task = task;
    }

    @Override
    public T call() throws Exception {
        return this.task.compute();
    }
}

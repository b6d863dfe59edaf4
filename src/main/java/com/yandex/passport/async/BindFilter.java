/*
 * Wraps a Callable in a Task that has an optional parent task. compute calls the callable on
 * whichever thread computes the task, and passes its result or exception straight through.
 */
package com.yandex.passport.async;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

/**
 * The task Task.fromCallable makes: computing it calls the callable.
 */
public class BindFilter<T> extends Task<T> {
    @NonNull
    public final Callable<T> callable;

    public BindFilter(@Nullable Task<?> parent, @NonNull Callable<T> callable) {
        super(parent);
        this.callable = callable;
    }

    @Override
    public T compute() throws Exception {
        return this.callable.call();
    }
}

/*
 * Base of a small task chain in which each task computes a value synchronously and may point to a
 * parent task. map and flatMap wrap this task in derived tasks whose parent is this task. cancel
 * sets the flag on a task and on each of its ancestors, so checks anywhere below see it.
 * toExecutorTask moves the computation onto a thread pool, and runAsync wraps a runnable into such
 * a task.
 */
package com.yandex.passport.async;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

public abstract class Task<T> {
    /**
     * Set by cancel on this task or on any task whose parent chain reaches it.
     */
    public boolean cancelled;
    @Nullable
    public final Task<?> parent;

    public static class CancelledException extends RuntimeException {
        public CancelledException() {
        }
    }

    public abstract T compute() throws Exception;

    public static void ignore(Void v) {
    }

    public static void propagate(Throwable throwable) {
        // Wraps any error in an unchecked exception, so a failed runAsync run is rethrown from its
        // error consumer.
        throw new IllegalStateException(throwable);
    }

    public Task(@Nullable Task<?> task) {
        this.parent = task;
    }

    @NonNull
    public <R> Task<R> flatMap(@NonNull ThrowingFunction<Task<R>, T> throwingFunction) {
        return new FlatMapTask(this, this, throwingFunction);
    }

    @NonNull
    public Task<T> onSuccess(@NonNull Consumer<T> consumer) {
        return new FilmPaymentPresenter(this, this, consumer);
    }

    public boolean cancel() {
        // The flag is set here first and then on each ancestor. In this base version the walk ends
        // at the root, which returns true.
        this.cancelled = true;
        Task<?> task = this.parent;
        return task != null ? task.cancel() : true;
    }

    public void throwIfCancelled() {
        if (isCancelled()) {
            // Derived tasks call this between steps, so a cancelled chain ends with this exception
            // rather than a value.
            throw new CancelledException();
        }
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    @NonNull
    public static <R> Task<R> fromCallable(@NonNull Callable<R> callable) {
        return new BindFilter(null, callable);
    }

    /** The name the login methods make a task by. */
    @NonNull
    public static <R> Task<R> from(@NonNull Callable<R> callable) {
        return fromCallable(callable);
    }

    @NonNull
    public <R> Task<R> map(@NonNull ThrowingFunction<R, T> throwingFunction) {
        return new MapTask(this, this, throwingFunction);
    }

    /** The name most flows call runAsync by. */
    @NonNull
    public static AvatarSubscription executeAsync(@NonNull Runnable runnable) {
        return runAsync(runnable);
    }

    @NonNull
    public static AvatarSubscription runAsync(@NonNull Runnable runnable) {
        // The runnable's completion is ignored, errors go to propagate, and the returned
        // subscription is the handle for cancelling the run.
        return fromCallable(new FilmPaymentSuccessDialogPresenter(runnable)).toExecutorTask().subscribe(Task::ignore, Task::propagate);
    }

    /** The name the login methods run a task on the executor by. */
    @NonNull
    public ExecutorTask<T> executeAsync() {
        return toExecutorTask();
    }

    @NonNull
    public ExecutorTask<T> toExecutorTask() {
        // Each call makes a new executor task over this one; nothing is submitted until it is
        // subscribed.
        return new ExecutorTask<>(this);
    }
}

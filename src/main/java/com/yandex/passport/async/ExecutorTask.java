/*
 * Runs a wrapped task on a shared thread pool and hands its outcome to consumers. subscribe
 * creates a subscription that records this task and the future from the pool. The submitted work
 * is built from a success callback, an error callback and a callable bound to this task. The
 * main-thread handler is reachable by those helpers through getMainHandler.
 */
package com.yandex.passport.async;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ExecutorTask<T> extends Task<T> {
    /**
     * One cached pool is shared by every executor task: threads are created as needed and reused
     * once idle.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler mainHandler;
    public final Task<T> source;

    public ExecutorTask(Task<T> task) {
        super(task);
        // The handler is bound to the main looper, so work posted to it runs on the UI thread
        // whichever thread built this task.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.source = task;
    }

    public static Handler getMainHandler(ExecutorTask executorTask) {
        return executorTask.mainHandler;
    }

    @Override
    public T compute() throws Exception {
        return this.source.compute();
    }

    @NonNull
    public AvatarSubscription subscribe(@NonNull Consumer<T> consumer, @NonNull Consumer<Throwable> errorConsumer) {
        FutureSubscription futureSubscription = new FutureSubscription();
        futureSubscription.task = this;
        // The subscription is handed both this task and the future returned by the pool, so it
        // holds what is needed to reach the running work.
        futureSubscription.future = submitTask(new SuccessCallback(this, futureSubscription, consumer), new ErrorCallback(this, futureSubscription, errorConsumer), new ComputeCallable(this));
        return futureSubscription;
    }

    /** The name the browser login methods subscribe by. */
    @NonNull
    public AvatarSubscription addCallbacks(@NonNull Consumer<T> consumer, @NonNull Consumer<Throwable> errorConsumer) {
        return subscribe(consumer, errorConsumer);
    }

    public final Future<?> submitTask(@NonNull Consumer<T> consumer, @NonNull Consumer<Throwable> errorConsumer, @NonNull Callable<T> callable) {
        return executor.submit(new SubmitRunnable(this, consumer, callable, errorConsumer));
    }

    public static void rethrowFatal(@NonNull Throwable throwable) {
        // Rethrows only errors the VM cannot recover from: VirtualMachineError, ThreadDeath and
        // LinkageError. Any other throwable returns normally and is left to the caller.
        if (throwable instanceof VirtualMachineError) {
            throw ((VirtualMachineError) throwable);
        } else if (throwable instanceof ThreadDeath) {
            throw ((ThreadDeath) throwable);
        } else if (throwable instanceof LinkageError) {
            throw ((LinkageError) throwable);
        }
    }
}

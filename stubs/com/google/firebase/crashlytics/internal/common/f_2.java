package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Stand-in for Crashlytics' background worker (Crashlytics is not on the class path): one thread that runs the submitted work in order. */
public final class f_2 {
    public final ExecutorService a = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "crashlytics");
        thread.setDaemon(true);
        return thread;
    });

    /** Submits the task; its result is in the returned future. */
    public Future<Void> b(g_2 task) {
        return a.submit(task);
    }
}

package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.Callable;

/** Stand-in for Crashlytics' worker task (Crashlytics is not on the class path): runs a Runnable on the worker f_2 and gives no result. */
public final class g_2 implements Callable<Void> {
    public final f_2 a;
    public final Runnable b;

    public g_2(f_2 worker, Runnable runnable) {
        this.a = worker;
        this.b = runnable;
    }

    @Override
    public Void call() {
        b.run();
        return null;
    }
}

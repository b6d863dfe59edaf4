package com.google.firebase.crashlytics.internal.common;

/** Stand-in for Crashlytics' non-fatal writer (Crashlytics is not on the class path): hands the throwable, its time and thread to the controller. */
public final class t_2 implements Runnable {
    public final r_2 a;
    public final long b;
    public final Throwable c;
    public final Thread d;

    public t_2(r_2 controller, long timestamp, Throwable throwable, Thread thread) {
        this.a = controller;
        this.b = timestamp;
        this.c = throwable;
        this.d = thread;
    }

    @Override
    public void run() {
        a.writeNonFatal(b, c, d);
    }
}

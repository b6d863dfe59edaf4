package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

/**
 * Stand-in for Crashlytics' report controller (Crashlytics is not on the class path): d runs its
 * work in order. No crash report server is rebuilt, so a recorded non-fatal is written to the log.
 */
public final class r_2 {
    public final f_2 d = new f_2();

    /** Records a non-fatal throwable, caught at the given time on the given thread. */
    public void writeNonFatal(long timestamp, Throwable throwable, Thread thread) {
        Log.w("FirebaseCrashlytics", "Non-fatal on thread " + thread.getName() + " at " + timestamp, throwable);
    }
}

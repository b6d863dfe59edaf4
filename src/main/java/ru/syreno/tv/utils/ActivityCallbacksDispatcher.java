/*
 * Fans each Android activity lifecycle event out to every ActivityCallbacks in a shared
 * CallbackSet, so one registration with the Application serves all listeners. Each handler
 * null-checks its activity, then walks the set's iterator and calls the matching method on each
 * member in iteration order. Creation and destruction are forwarded with a flag derived from the
 * event. Save-state is accepted but not forwarded.
 */
package ru.syreno.tv.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import player2.ActivityCallbacks;

public final class ActivityCallbacksDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * The inner set is read on every event rather than copied here, so each dispatch sees the
     * set's contents at the time of that call.
     */
    public final CallbackSet callbacks;

    public ActivityCallbacksDispatcher(CallbackSet callbacks) {
        this.callbacks = callbacks;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // True when the system hands back a saved-state bundle, as after a configuration change; a
        // first launch passes null and gives false.
        boolean isRecreated = savedInstanceState != null;
        Iterator<ActivityCallbacks> it = this.callbacks.callbacks.iterator();
        while (it.hasNext()) {
            // Creation reaches the callbacks through onMultiWindowChanged, carrying the recreation
            // flag.
            it.next().onMultiWindowChanged(activity, isRecreated);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Read once before the loop so every callback sees the same value: true when the activity
        // is being finished rather than destroyed for recreation.
        boolean isFinishing = activity.isFinishing();
        Iterator<ActivityCallbacks> it = this.callbacks.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onPictureInPictureChanged(activity, isFinishing);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<ActivityCallbacks> it = this.callbacks.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onActivityPaused(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<ActivityCallbacks> it = this.callbacks.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onActivityResumed(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Only the null checks run here; no callback hears about state saving, and a null outState
        // fails the check.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<ActivityCallbacks> it = this.callbacks.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onActivityStarted(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<ActivityCallbacks> it = this.callbacks.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onActivityStopped(activity);
        }
    }
}

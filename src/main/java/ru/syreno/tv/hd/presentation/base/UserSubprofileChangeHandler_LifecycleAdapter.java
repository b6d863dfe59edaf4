/*
 * Dispatches lifecycle events to the held subprofile change handler: ON_CREATE calls its onCreate
 * and ON_DESTROY its onDestroy, while other events call nothing.
 */
package ru.syreno.tv.hd.presentation.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class UserSubprofileChangeHandler_LifecycleAdapter implements GeneratedAdapter {
    public final UserSubprofileChangeHandler mReceiver;

    public UserSubprofileChangeHandler_LifecycleAdapter(UserSubprofileChangeHandler userSubprofileChangeHandler) {
        this.mReceiver = userSubprofileChangeHandler;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger methodCallsLogger) {
        boolean z2;
        if (methodCallsLogger != null) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // When a logger is given, each method name is approved separately, so a repeated
            // dispatch through the same logger skips a method already called.
            if (!z2 || methodCallsLogger.approveCall("onCreate", 1)) {
                this.mReceiver.onCreate();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (!z2 || methodCallsLogger.approveCall("onDestroy", 1)) {
                this.mReceiver.onDestroy();
            }
        }
    }
}

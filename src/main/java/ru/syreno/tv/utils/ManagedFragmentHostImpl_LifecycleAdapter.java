/*
 * Routes lifecycle events to a ManagedFragmentHostImpl: ON_CREATE calls its onCreate and
 * ON_DESTROY its onDestroy, while all other events and the onAny pass do nothing. When a
 * MethodCallsLogger is supplied, each call runs only if approveCall agrees for that method name;
 * with no logger it always runs.
 */
package ru.syreno.tv.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ManagedFragmentHostImpl_LifecycleAdapter implements GeneratedAdapter {
    public final ManagedFragmentHostImpl mReceiver;

    public ManagedFragmentHostImpl_LifecycleAdapter(ManagedFragmentHostImpl receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_CREATE) {
                if (!hasLogger || methodCallsLogger.approveCall("onCreate", 1)) {
                    this.mReceiver.onCreate();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1))) {
                this.mReceiver.onDestroy();
            }
        }
    }
}

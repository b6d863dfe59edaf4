/*
 * Bridges lifecycle events to SystemStateObserver. ON_RESUME calls startObserver with the owner
 * and ON_PAUSE calls stopObserver, so observation lasts from resume to pause. Other events are
 * ignored.
 */
package ru.syreno.domain.systemstate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SystemStateObserver_LifecycleAdapter implements GeneratedAdapter {
    public final SystemStateObserver observer;

    public SystemStateObserver_LifecycleAdapter(SystemStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event,
            boolean onAny, @Nullable MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // A dispatch flagged onAny returns at once, so only the call for the specific event does
        // any work.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // Without a logger the call always runs; with one it depends on the logger's approval
            // of the method name.
            if (!hasLogger || logger.approveCall("startObserver", 2)) {
                observer.startObserver(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("stopObserver", 1)) {
                observer.stopObserver();
            }
        }
    }
}

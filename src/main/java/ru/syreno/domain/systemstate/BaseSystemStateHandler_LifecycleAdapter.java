/*
 * Bridges lifecycle events to BaseSystemStateHandler. ON_RESUME starts its observers with the
 * resuming owner and ON_PAUSE stops them, so the observers run only between a resume and the next
 * pause. Each onAny dispatch and every other event does nothing.
 */
package ru.syreno.domain.systemstate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseSystemStateHandler_LifecycleAdapter implements GeneratedAdapter {
    public final BaseSystemStateHandler handler;

    public BaseSystemStateHandler_LifecycleAdapter(BaseSystemStateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void callMethods(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event,
            boolean onAny, @Nullable MethodCallsLogger logger) {
        // With no logger, each matching call runs. With a logger, the call runs only if the logger
        // approves it under that method name.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("startObservers", 2)) {
                handler.startObservers(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("stopObservers", 1)) {
                handler.stopObservers();
            }
        }
    }
}

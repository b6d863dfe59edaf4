/*
 * Process-wide singleton that holds whether auth-token tracking is on, a session manager reference
 * and a lock, plus a guard that reports when tracking is off.
 */
package app.scenario.state;

import java.util.concurrent.locks.ReentrantLock;

import auth.retry.AuthSessionManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenTracker {

    public static boolean enabled;

    public static AuthSessionManager sessionManager;

    public static final AuthTokenTracker INSTANCE = new AuthTokenTracker();

    public static final ReentrantLock lock = new ReentrantLock();

    // Logs the supplied message and returns true when the tracker is not enabled.
    public final boolean reportIfDisabled(Function0<String> messageProvider) {
        boolean disabled = !enabled;
        // The supplier is invoked only on this path, so an enabled tracker never builds the
        // message text.
        if (disabled) {
            androidx.core.view.b_2.a(Intrinsics.stringPlus(messageProvider.invoke(), " invoked while auth token tracker is not enabled"), null, 2);
        }
        return disabled;
    }
}

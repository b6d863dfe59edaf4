/*
 * Static helpers for account auth tokens: one fetches a token and turns any failure into a log
 * entry, an optional callback and null; the other maps a defaults mask onto a repository call.
 */
package app.passport;

import androidx.annotation.WorkerThread;

import com.yandex.passport.api.PassportUid;

import app.functions.UnaryFunction;
import logging.Logger;
import kotlin.Unit;

public final class AuthTokenHelper {

    /**
     * Never throws: any failure from fetchAuthToken is logged, passed to onError when that is
     * non-null, and returned as null.
     */
    @WorkerThread
    public static String getAuthTokenSafe(final AccountRepository registry, final PassportUid uid, final UnaryFunction<? super Throwable, Unit> onError) {
        try {
            return registry.fetchAuthToken(uid);
        }
        catch (Throwable t) {
            Logger.INSTANCE.logError(t, "Get authToken for " + uid + " failed!");
            if (onError != null) {
                onError.invoke(t);
            }
            return null;
        }
    }

    // Bit 2 of defaultsMask makes onError default to null.
    public static String getAuthTokenWithDefaults(final AccountRepository registry, final PassportUid uid, final UnaryFunction<? super Throwable, Unit> onError, final int defaultsMask, final Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAuthTokenSafe");
        }
        // Example: mask 2, as dropTokenSafely passes, gives getAuthToken(uid, null); mask 0 keeps
        // the given onError.
        return registry.getAuthToken(uid, (defaultsMask & 2) != 0 ? null : onError);
    }
}

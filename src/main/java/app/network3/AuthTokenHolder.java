/*
 * Hands out an authorization token that readers must wait for: each read blocks on a one-shot
 * latch until it reaches zero, then returns the volatile token field.
 */
package app.network3;

import android.os.Looper;

import com.yandex.music.sdk.network.HttpClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class AuthTokenHolder {
    public volatile HttpClient.Authorization token;
    public volatile CountDownLatch tokenReady;

    public AuthTokenHolder() {
        this.tokenReady = new CountDownLatch(1);
    }

    public final HttpClient.Authorization getToken() {
        try {
            // A read on the main thread only logs a warning; it still waits.
            if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                androidx.core.view.b_2.a("Detected potential token lock on main thread", null, 2);
            }
            CountDownLatch latch = this.tokenReady;
            if (latch != null) {
                // Waits in 5-second slices, logging each time one expires, with no overall limit.
                while (!latch.await(5L, TimeUnit.SECONDS)) {
                    Logger.INSTANCE.info("Set authorization token for connect network access");
                }
                // Clearing the latch lets later reads skip waiting; reading it into a local first
                // keeps a concurrent clear from causing a null dereference.
                this.tokenReady = null;
            }
            return this.token;
        } catch (InterruptedException e) {
            // rethrown unchanged without declaring it
            throw AuthTokenHolder.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package app.player.source;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import baseurls.BaseUrlsManager;
import baseurls.BaseUrlsManagerProvider;

import com.google.android.exoplayer2.n_2;
import com.google.android.exoplayer2.source.i_2;
import com.google.android.exoplayer2.source.j_2;
import com.google.android.exoplayer2.z_2;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import compare.g_2;

import u2.l_2;

import x1.k_2;

/**
 * Wraps every created media source so that the shared base URL managers are released once the
 * source has no callers left.
 */
public final class BaseUrlMediaSourceFactory implements k_2 {
    public final BaseUrlsManagerProvider baseUrlsManagerProvider;
    public final k_2 baseMediaSourceFactory;

    public BaseUrlMediaSourceFactory(@NonNull BaseUrlsManagerProvider baseUrlsManagerProvider, @NonNull k_2 baseMediaSourceFactory) {
        this.baseUrlsManagerProvider = baseUrlsManagerProvider;
        this.baseMediaSourceFactory = baseMediaSourceFactory;
    }

    @NonNull
    @Override
    public j_2 a(@NonNull n_2 mediaItem) {
        return new BaseUrlMediaSource(baseUrlsManagerProvider, baseMediaSourceFactory.a(mediaItem));
    }

    /**
     * Passes every call to the delegate. Prepare and release are tracked per caller.
     */
    public static final class BaseUrlMediaSource implements j_2 {
        @NonNull
        public final BaseUrlsManagerProvider baseUrlsManagerProvider;
        @NonNull
        public final j_2 delegate;
        /**
         * Maps each caller's callback to the wrapper handed to the delegate. On release the
         * delegate must get that same wrapper object back.
         */
        @NonNull
        public final ConcurrentHashMap<j_2.b_2, j_2.b_2> callbackMap = new ConcurrentHashMap<>();

        public BaseUrlMediaSource(@NonNull BaseUrlsManagerProvider baseUrlsManagerProvider, @NonNull j_2 delegate) {
            g_2.f(baseUrlsManagerProvider, "baseUrlsManagerProvider");
            this.baseUrlsManagerProvider = baseUrlsManagerProvider;
            this.delegate = delegate;
        }

        @Override
        public void b(@NonNull j_2.b_2 callback, @Nullable l_2 mediaTransferListener) {
            // The delegate gets a wrapper, so timeline updates report this source rather than the
            // delegate. Preparing again with the same callback replaces its stored wrapper.
            CallbackWrapper callbackWrapper = new CallbackWrapper(this, callback);
            delegate.b(callbackWrapper, mediaTransferListener);
            callbackMap.put(callback, callbackWrapper);
        }

        @Override
        public void a(@NonNull j_2.b_2 caller) {
            g_2.f(caller, "caller");
            j_2 delegate = this.delegate;
            // For a caller that was never prepared, or was already released, the caller itself
            // goes to the delegate.
            j_2.b_2 wrappedCaller = callbackMap.remove(caller);
            delegate.a(wrappedCaller == null ? caller : wrappedCaller);
            // Once no caller is left, the base URL managers are released
            if (callbackMap.isEmpty()) {
                // Locks on the provider so this release does not interleave with other code that
                // locks the same provider. Resources are released even when no manager exists.
                // Each later release that empties the map releases them again.
                synchronized (baseUrlsManagerProvider) {
                    BaseUrlsManager baseUrlsManager = baseUrlsManagerProvider.baseUrlsManager;
                    if (baseUrlsManager != null) {
                        baseUrlsManager.release();
                    }
                    baseUrlsManagerProvider.resources.release();
                }
            }
        }

        @Override
        public void c(@NonNull Handler p0, @NonNull com.google.android.exoplayer2.source.k_2 p1) {
            g_2.f(p0, "p0");
            delegate.c(p0, p1);
        }

        @Override
        public void d(@NonNull com.google.android.exoplayer2.source.k_2 p0) {
            g_2.f(p0, "p0");
            delegate.d(p0);
        }

        @Override
        public void g(@NonNull j_2.b_2 p0) {
            g_2.f(p0, "p0");
            delegate.g(p0);
        }

        @Override
        public void l(Handler handler, com.google.android.exoplayer2.drm.b_2 eventListener) {
            delegate.l(handler, eventListener);
        }

        @Override
        public void i(j_2.b_2 handler) {
            g_2.f(handler, "p0");
            delegate.i(handler);
        }

        @Override
        public void m(com.google.android.exoplayer2.drm.b_2 eventListener) {
            g_2.f(eventListener, "p0");
            delegate.m(eventListener);
        }

        @Override
        public boolean o() {
            return x1.g_2.b(this);
        }

        @Override
        public z_2 p() {
            return x1.g_2.a(this);
        }

        @NonNull
        @Override
        public n_2 e() {
            return delegate.e();
        }

        @NonNull
        @Override
        public i_2 h(@NonNull j_2.a_2 p0, @NonNull u2.b_2 p1, long p2) {
            g_2.f(p0, "p0");
            g_2.f(p1, "p1");
            return delegate.h(p0, p1, p2);
        }

        @Override
        public void f(@NonNull i_2 p0) {
            g_2.f(p0, "p0");
            delegate.f(p0);
        }

        @Override
        public void n() throws IOException {
            delegate.n();
        }
    }

    /**
     * Delegate callbacks pass through here. The source is replaced by the outer wrapper before
     * they reach the original callback.
     */
    public static final class CallbackWrapper implements j_2.b_2 {

        @NonNull
        public final BaseUrlMediaSource wrapper;
        @NonNull
        public final j_2.b_2 callback;

        public CallbackWrapper(@NonNull BaseUrlMediaSource wrapper, @NonNull j_2.b_2 callback) {
            this.wrapper = wrapper;
            this.callback = callback;
        }

        @Override
        public void a(@NonNull j_2 souce, @NonNull z_2 timeline) {
            g_2.f(souce, "source");
            g_2.f(timeline, "timeline");
            callback.a(wrapper, timeline);
        }
    }
}

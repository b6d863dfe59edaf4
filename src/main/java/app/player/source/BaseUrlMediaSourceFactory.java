/*
 * Decorates an ExoPlayer media source factory so that every source it creates is wrapped in a
 * BaseUrlMediaSource. The wrapper forwards all work to the inner source but keeps a map from each
 * caller passed to prepareSource to a CallbackWrapper. The CallbackWrapper reports timeline
 * refreshes with the outer wrapper as the source. When releaseSource leaves the map empty, the
 * provider's base URL manager and its resources are released under a lock on the provider. A
 * caller must go through prepareSource before releaseSource for its wrapper to be found.
 */
package app.player.source;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import baseurls.BaseUrlsManager;
import baseurls.BaseUrlsManagerProvider;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BaseUrlMediaSourceFactory implements MediaSourceFactory {
    public final BaseUrlsManagerProvider baseUrlsManagerProvider;
    public final MediaSourceFactory baseMediaSourceFactory;

    public BaseUrlMediaSourceFactory(@NonNull BaseUrlsManagerProvider baseUrlsManagerProvider, @NonNull MediaSourceFactory baseMediaSourceFactory) {
        this.baseUrlsManagerProvider = baseUrlsManagerProvider;
        this.baseMediaSourceFactory = baseMediaSourceFactory;
    }

    @NonNull
    @Override
    public MediaSource createMediaSource(@NonNull MediaItem mediaItem) {
        // The inner factory builds the real source first. Each call returns a new wrapper with its
        // own, empty caller map.
        return new BaseUrlMediaSource(baseUrlsManagerProvider, baseMediaSourceFactory.createMediaSource(mediaItem));
    }

    // The settings go to the wrapped factory, whose sources this one wraps.
    @Override
    public MediaSourceFactory setDrmSessionManagerProvider(@Nullable DrmSessionManagerProvider drmSessionManagerProvider) {
        baseMediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
        // Returns this decorator, not the inner factory, so chained setter calls end on an object
        // that still wraps the sources it creates.
        return this;
    }

    @Override
    public MediaSourceFactory setDrmSessionManager(@Nullable DrmSessionManager drmSessionManager) {
        baseMediaSourceFactory.setDrmSessionManager(drmSessionManager);
        return this;
    }

    @Override
    public MediaSourceFactory setDrmHttpDataSourceFactory(@Nullable HttpDataSource.Factory drmHttpDataSourceFactory) {
        baseMediaSourceFactory.setDrmHttpDataSourceFactory(drmHttpDataSourceFactory);
        return this;
    }

    @Override
    public MediaSourceFactory setDrmUserAgent(@Nullable String userAgent) {
        baseMediaSourceFactory.setDrmUserAgent(userAgent);
        return this;
    }

    @Override
    public MediaSourceFactory setLoadErrorHandlingPolicy(@Nullable LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        baseMediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
        return this;
    }

    @Override
    public int[] getSupportedTypes() {
        // The supported types are the inner factory's, since it is the one that actually creates
        // the sources.
        return baseMediaSourceFactory.getSupportedTypes();
    }

    /**
     * Media source that forwards to the delegate while tracking prepared callers, so it can
     * release the shared base URL resources after the last one leaves.
     */
    public static final class BaseUrlMediaSource implements MediaSource {
        @NonNull
        public final BaseUrlsManagerProvider baseUrlsManagerProvider;
        @NonNull
        public final MediaSource delegate;
        /**
         * Maps each caller given to prepareSource to the wrapper the delegate was prepared with.
         * Whether this map is empty decides when the shared managers are released.
         */
        @NonNull
        public final ConcurrentHashMap<MediaSource.MediaSourceCaller, MediaSource.MediaSourceCaller> callbackMap = new ConcurrentHashMap<>();

        public BaseUrlMediaSource(@NonNull BaseUrlsManagerProvider baseUrlsManagerProvider, @NonNull MediaSource delegate) {
            Intrinsics.checkNotNullParameter(baseUrlsManagerProvider, "baseUrlsManagerProvider");
            this.baseUrlsManagerProvider = baseUrlsManagerProvider;
            this.delegate = delegate;
        }

        @Override
        public void prepareSource(@NonNull MediaSource.MediaSourceCaller callback, @Nullable TransferListener mediaTransferListener) {
            // The delegate is prepared with the wrapper, so its refresh callbacks reach the caller
            // with this source in place of the delegate.
            CallbackWrapper callbackWrapper = new CallbackWrapper(this, callback);
            delegate.prepareSource(callbackWrapper, mediaTransferListener);
            // Stored so releaseSource can hand the delegate the same caller object it was prepared
            // with.
            callbackMap.put(callback, callbackWrapper);
        }

        @Override
        public void releaseSource(@NonNull MediaSource.MediaSourceCaller caller) {
            Intrinsics.checkNotNullParameter(caller, "caller");
            MediaSource delegate = this.delegate;
            // A caller that has no entry, because it was never prepared through this wrapper, is
            // passed to the delegate unchanged.
            MediaSource.MediaSourceCaller wrappedCaller = callbackMap.remove(caller);
            delegate.releaseSource(wrappedCaller == null ? caller : wrappedCaller);
            // Once no caller is left, the base URL managers are released
            if (callbackMap.isEmpty()) {
                // Locking the provider keeps the read of baseUrlsManager and both releases
                // together, as seen by any other code that synchronizes on the same provider.
                synchronized (baseUrlsManagerProvider) {
                    BaseUrlsManager baseUrlsManager = baseUrlsManagerProvider.baseUrlsManager;
                    // A null manager means none was set on the provider. The provider's resources
                    // are released either way.
                    if (baseUrlsManager != null) {
                        baseUrlsManager.release();
                    }
                    baseUrlsManagerProvider.resources.release();
                }
            }
        }

        @Override
        public void addEventListener(@NonNull Handler p0, @NonNull MediaSourceEventListener p1) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            delegate.addEventListener(p0, p1);
        }

        @Override
        public void removeEventListener(@NonNull MediaSourceEventListener p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            delegate.removeEventListener(p0);
        }

        @Override
        public void enable(@NonNull MediaSource.MediaSourceCaller p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            delegate.enable(p0);
        }

        @Override
        public void addDrmEventListener(Handler handler, DrmSessionEventListener eventListener) {
            delegate.addDrmEventListener(handler, eventListener);
        }

        @Override
        public void disable(MediaSource.MediaSourceCaller handler) {
            Intrinsics.checkNotNullParameter(handler, "p0");
            delegate.disable(handler);
        }

        @Override
        public void removeDrmEventListener(DrmSessionEventListener eventListener) {
            Intrinsics.checkNotNullParameter(eventListener, "p0");
            delegate.removeDrmEventListener(eventListener);
        }

        @Override
        public boolean isSingleWindow() {
            // Uses the interface default, not the delegate's answer.
            return MediaSource.super.isSingleWindow();
        }

        @Override
        public Timeline getInitialTimeline() {
            // Uses the interface default, not the delegate's answer.
            return MediaSource.super.getInitialTimeline();
        }

        @NonNull
        @Override
        public MediaItem getMediaItem() {
            return delegate.getMediaItem();
        }

        @NonNull
        @Override
        public MediaPeriod createPeriod(@NonNull MediaSource.MediaPeriodId p0, @NonNull Allocator p1, long p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            return delegate.createPeriod(p0, p1, p2);
        }

        @Override
        public void releasePeriod(@NonNull MediaPeriod p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            delegate.releasePeriod(p0);
        }

        @Override
        public void maybeThrowSourceInfoRefreshError() throws IOException {
            delegate.maybeThrowSourceInfoRefreshError();
        }
    }

    /**
     * Caller handed to the delegate source. It forwards refreshes to the original caller, swapping
     * in the outer wrapper as the source so the player sees the object it prepared.
     */
    public static final class CallbackWrapper implements MediaSource.MediaSourceCaller {

        @NonNull
        public final BaseUrlMediaSource wrapper;
        @NonNull
        public final MediaSource.MediaSourceCaller callback;

        public CallbackWrapper(@NonNull BaseUrlMediaSource wrapper, @NonNull MediaSource.MediaSourceCaller callback) {
            this.wrapper = wrapper;
            this.callback = callback;
        }

        @Override
        public void onSourceInfoRefreshed(@NonNull MediaSource souce, @NonNull Timeline timeline) {
            Intrinsics.checkNotNullParameter(souce, "source");
            Intrinsics.checkNotNullParameter(timeline, "timeline");
            callback.onSourceInfoRefreshed(wrapper, timeline);
        }
    }
}

/*
 * Turns playback tracking into a fallback signal. The constructor registers a listener on the
 * playback facade, and that listener calls onFallback whenever a playback is cleared. The other
 * two events only check their id for null and do nothing more. release() removes the listener from
 * the facade.
 */
package app.playback.bindings;

import com.yandex.music.sdk.queues.FallbackCallback;
import com.yandex.music.sdk.facade.PlaybackFacade;
import com.yandex.music.sdk.playback.PlaybackId;

import app.playback.connect.PlaybackIdListener;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.Releasable;

public final class PlaybackCallbackBinder implements Releasable {
    public final FallbackCallback callback;
    public final PlaybackIdListener listener;
    public final PlaybackFacade playbackFacade;

    public PlaybackCallbackBinder(PlaybackFacade playbackFacade, FallbackCallback callback) {
        Intrinsics.checkNotNullParameter(playbackFacade, "playbackFacade");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.playbackFacade = playbackFacade;
        this.callback = callback;
        PlaybackIdListener playbackListener = new PlaybackIdListener() {
            @Override
            public void onPlaybackChanged(PlaybackId id, boolean flag) {
                Intrinsics.checkNotNullParameter(id, "id");
            }

            @Override
            public void onPlaybackSet(PlaybackId id) {
                // Nothing but the null check runs here, so setting a playback triggers no
                // callback.
                Intrinsics.checkNotNullParameter(id, "id");
            }

            @Override
            public void onPlaybackCleared(PlaybackId id) {
                // A request that failed leaves nothing to play: the callback falls back (a set playback cancels the fallback).
                PlaybackCallbackBinder.this.callback.onFallback();
            }
        };
        this.listener = playbackListener;
        // The listener is registered inside the constructor, so the binder is live as soon as it
        // exists, and release passes back this same stored instance.
        playbackFacade.addTrackingListener(playbackListener);
    }

    @Override
    public void release() {
        this.playbackFacade.removeTrackingListener(this.listener);
    }
}

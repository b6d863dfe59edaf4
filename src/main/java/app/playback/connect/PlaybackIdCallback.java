/*
 * Adapts PlaybackIdListener to a single function: a newly set playback id is passed on, while a
 * change or a clear passes null, so the function receives an id only on set.
 */
package app.playback.connect;

import com.yandex.music.sdk.playback.PlaybackId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackIdCallback implements PlaybackIdListener {

    public final Function1<PlaybackId, Unit> callback;

    public PlaybackIdCallback(Function1<? super PlaybackId, Unit> function1) {
        this.callback = (Function1<PlaybackId, Unit>) function1;
    }

    @Override
    public void onPlaybackChanged(PlaybackId playbackId, boolean flag) {
        // The id is checked non-null though it is not forwarded; the flag is not read.
        Intrinsics.checkNotNullParameter(playbackId, "id");
        this.callback.invoke(null);
    }

    @Override
    public void onPlaybackSet(PlaybackId playbackId) {
        Intrinsics.checkNotNullParameter(playbackId, "id");
        this.callback.invoke(playbackId);
    }

    @Override
    public void onPlaybackCleared(PlaybackId playbackId) {
        Intrinsics.checkNotNullParameter(playbackId, "id");
        this.callback.invoke(null);
    }
}

/*
 * Listener for playback id changes, sets and clears; the nested defaults class offers a static
 * onPlaybackSet that only checks its id is non-null.
 */
package app.playback.connect;

import com.yandex.music.sdk.playback.PlaybackId;

import kotlin.jvm.internal.Intrinsics;

public interface PlaybackIdListener {
    public void onPlaybackChanged(PlaybackId playbackId, boolean flag);

    public void onPlaybackCleared(PlaybackId playbackId);

    void onPlaybackSet(PlaybackId id);

    public final class PlaybackIdListenerDefaults {
        public static void onPlaybackSet(PlaybackIdListener listener, PlaybackId id) {
            Intrinsics.checkNotNullParameter(id, "id");
        }
    }
}

/*
 * Lets callers subscribe to playback events and stop playback; listeners receive per-playable
 * start, end and error events, queue changes, and synced lyrics once loaded for a track.
 */
package playback.control;

import com.yandex.music.sdk.api.content.control.ContentControlEventListener;
import com.yandex.music.sdk.api.media.data.lyrics.SyncLyrics;
import com.yandex.music.sdk.api.media.data.playable.Playable;

public interface PlaybackControl {

    interface Listener {
        void onPlayableError(Playable playable, ContentControlEventListener.ErrorType type);
        void onPlayableEnded(Playable playable);
        void onPlayableStarted(Playable playable);
        void onQueueUpdated();
        void onQueueEnded();
        void onLyricsLoaded(Playable trackData, SyncLyrics syncLyrics);
    }

    void addListener(Listener listener);
    void stop();
}

/*
 * Callbacks for a changed playback, a changed radio queue, and playback stopping.
 */
package app.playback2;

import com.yandex.music.sdk.api.playercontrol.playback.Playback;

import app.radio.RadioPlayback;

public interface PlaybackListener {
    void onPlaybackChanged(Playback playback);

    void onQueueChanged(RadioPlayback queue);

    void onPlaybackStopped();
}

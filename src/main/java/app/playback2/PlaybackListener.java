package app.playback2;

import com.yandex.music.sdk.api.playercontrol.playback.Playback;

import queue.QueueState;

/**
 * Callbacks for playback changes, queue changes and a stop of the current playback.
 */
public interface PlaybackListener {
    void onPlaybackChanged(Playback playback);

    void onQueueChanged(QueueState queue);

    void onPlaybackStopped();
}

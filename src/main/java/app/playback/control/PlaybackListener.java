package app.playback.control;

import app.playback2.PlaybackId2;

/**
 * Callbacks for queue, track and radio changes, each naming the affected playback.
 */
public interface PlaybackListener {
    void onQueueChanged(PlaybackId2 playbackId);

    void onTrackChanged(PlaybackId2 playbackId);

    void onRadioChanged(PlaybackId2 playbackId);
}

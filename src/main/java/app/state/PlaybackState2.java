/*
 * Read-only view of playback: seven boolean flags, five strings such as title, track id and error
 * message, plus queue configuration and queue state objects.
 */
package app.state;

import app.playback.control.QueuesConfig;
import music.query.QueueState;

public interface PlaybackState2 {
    boolean isPrepared();
    boolean isBuffering();
    boolean isPaused();
    boolean isShuffled();
    boolean isRepeating();
    boolean isLive();
    boolean isMuted();

    String getSource();
    String getTitle();
    String getErrorMessage();
    String getTrackId();
    String getArtworkUrl();

    QueuesConfig getStatus();
    QueueState getQueueState();
}

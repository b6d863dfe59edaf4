/*
 * Gives the info stored for a track and access to the queue's data.
 */
package app.playback.queue;

import playback2.BaseTrack;

public interface PlaybackQueue {
    TrackInfo getTrackInfo(BaseTrack track);

    QueueData getQueueData();
}

package app.callbacks2;

import player.listener.PlaybackProgressTracker;

/**
 * Lets a tick of the tracker's timer through only while the tracker is not paused, so paused time
 * is not counted.
 */
public final class ProgressTickHandler implements io.reactivex.functions.Predicate<Long> {
    public final PlaybackProgressTracker tracker;

    public ProgressTickHandler(PlaybackProgressTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean test(Long tick) {
        return !tracker.paused;
    }
}

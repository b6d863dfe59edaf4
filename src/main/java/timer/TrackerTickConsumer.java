package timer;

import player.listener.PlaybackProgressTracker;

/**
 * Takes the tick on which the tracker's time has run out: its callback is told, then the tracker is
 * released.
 */
public final class TrackerTickConsumer implements io.reactivex.functions.Consumer<Long> {
    public final PlaybackProgressTracker tracker;

    public TrackerTickConsumer(PlaybackProgressTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void accept(Long tick) {
        tracker.timeProvider.invoke();
        tracker.release();
    }
}

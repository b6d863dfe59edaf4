/*
 * Declares the reads and moves on a radio playback queue; each move (advance, next3, previous,
 * seekTo, truncateAfter, withNewSessionTracks) returns the resulting queue, which callers must
 * keep, and RadioQueueState supplies items and position.
 */
package com.yandex.music.shared.radio.domain.queue;

import app.radio.queue.RadioQueueItem;
import app.radio.queue.RadioQueueState;
import radio.session.RadioSessionTracks;

public interface RadioPlaybackQueue extends RadioQueueState {
    RadioPlaybackQueue advance();

    RadioQueueItem getCurrentItem();

    RadioQueueItem getPendingItem();

    RadioQueueItem getPreviousItem();

    boolean hasCurrent();

    boolean hasPending();

    boolean hasPrevious();

    boolean isInBounds(int item);

    boolean isNearEnd();

    RadioPlaybackQueue next3(boolean isUserSkip);

    RadioPlaybackQueue previous();

    RadioPlaybackQueue seekTo(int item);

    RadioPlaybackQueue truncateAfter(int position);

    RadioPlaybackQueue withNewSessionTracks(RadioSessionTracks newSessionTracks);
}

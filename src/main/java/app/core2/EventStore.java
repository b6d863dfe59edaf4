package app.core2;

import app.network.EventContext;

/**
 * The store of events waiting to be uploaded.
 */
public interface EventStore {
    /** Records the events as uploaded, so they are not sent again. */
    void markUploaded(Iterable<?> events);

    /** Records when the context's events are next to be tried, in clock milliseconds. */
    void recordNextCallTime(EventContext event, long timeMs);

    boolean hasPendingEvents(EventContext event);

    Iterable<?> loadPendingEvents(EventContext event);
}

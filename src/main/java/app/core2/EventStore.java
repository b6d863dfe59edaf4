package app.core2;

/**
 * The store of events waiting to be uploaded.
 */
public interface EventStore {
    /** Records the events as uploaded, so they are not sent again. */
    void markUploaded(Iterable<?> events);
}

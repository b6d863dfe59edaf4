package queues;

/**
 * The queue API of the unified playback feature, with the flag its callers check before each
 * request.
 */
public final class QueueRemoteStore {

    public final QueueApi api;

    public volatile boolean isActive = true;

    public QueueRemoteStore(QueueApi api) {
        this.api = api;
    }
}

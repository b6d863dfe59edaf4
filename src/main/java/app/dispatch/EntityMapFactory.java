package app.dispatch;

import app.core2.EventStore;

/**
 * The uploader of stored events; its store keeps the pending events and records which were sent.
 */
public final class EntityMapFactory {
    public final EventStore eventStore;

    public EntityMapFactory(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}

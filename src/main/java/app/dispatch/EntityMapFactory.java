package app.dispatch;

import app.core2.EventStore;
import app.time.clock.Clock;

/**
 * The uploader of stored events; its store keeps the pending events and records which were sent,
 * its scheduler plans the next try and its clock gives the time of it.
 */
public final class EntityMapFactory {
    public final EventStore eventStore;
    public final UploadScheduler scheduler;
    public final Clock clock;

    public EntityMapFactory(EventStore eventStore, UploadScheduler scheduler, Clock clock) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.clock = clock;
    }
}

/*
 * Work-scheduler task that queries the uploader's event store about one event: kind 0 asks whether
 * it has pending events, and any other kind loads them.
 */
package app.dispatch;

import app.network.EventContext;
import app.sync.WorkScheduler;

public final class StoreQueryTask implements WorkScheduler.Task {

    public final int kind;
    public final EntityMapFactory uploader;
    public final EventContext event;

    public StoreQueryTask(EntityMapFactory uploader, EventContext event, int kind) {
        this.kind = kind;
        this.uploader = uploader;
        this.event = event;
    }

    @Override
    public final Object execute() {
        // Only 0 is special; 1 or any other value, even a negative one, loads events.
        switch (kind) {
            case 0: {
                EntityMapFactory uploader = this.uploader;
                EventContext event = this.event;
                return uploader.eventStore.hasPendingEvents(event);
            }
            default: {
                EntityMapFactory uploader = this.uploader;
                EventContext event = this.event;
                return uploader.eventStore.loadPendingEvents(event);
            }
        }
    }
}

/*
 * Work-scheduler task that records in the event store when an event should next be called: the
 * uploader clock's current time plus a fixed delay.
 */
package app.dispatch;

import app.network.EventContext;
import app.sync.WorkScheduler;

public final class ScheduleTask implements WorkScheduler.Task {

    public final EntityMapFactory uploader;
    public final EventContext event;
    public final long delayMs;

    public ScheduleTask(EntityMapFactory uploader, EventContext event, long delayMs) {
        this.uploader = uploader;
        this.event = event;
        this.delayMs = delayMs;
    }

    @Override
    public final Object execute() {
        EntityMapFactory uploader = this.uploader;
        EventContext event = this.event;
        long delayMs = this.delayMs;
        // Example: with the clock at 1000 and delayMs 5000, this records 6000; the sum is in the
        // clock's own units.
        uploader.eventStore.recordNextCallTime(event, uploader.clock.getTime() + delayMs);
        return null;
    }
}

/*
 * Work-scheduler task that hands an event back to the uploader's scheduler for another try, one
 * attempt number later.
 */
package app.dispatch;

import app.network.EventContext;
import app.sync.WorkScheduler;

public final class RetryTask implements WorkScheduler.Task {

    public final EntityMapFactory uploader;
    public final EventContext event;
    public final int attempt;

    public RetryTask(EntityMapFactory uploader, EventContext event, int attempt) {
        this.uploader = uploader;
        this.event = event;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        EntityMapFactory uploader = this.uploader;
        EventContext event = this.event;
        int attempt = this.attempt;
        // Example: a task built with attempt 2 schedules the event as attempt 3.
        uploader.scheduler.schedule(event, attempt + 1);
        return null;
    }
}

package androidx.core.widget;

import java.util.List;
import java.util.Map;

import app.playback.tracking.PendingTrackingReporter;
import kotlin.Pair;

/**
 * Sends again, oldest first, the events the reporter kept in its database; each one sent is
 * removed, and the first that fails stops the run so the rest wait for the next one.
 */
public final class b_2 implements Runnable {
    public final PendingTrackingReporter reporter;

    public b_2(PendingTrackingReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        List<Pair<Long, String>> events = reporter.databaseHelper.getOttTrackingEvents();
        for (Pair<Long, String> event : events) {
            try {
                Map<String, Object> data = (Map<String, Object>) reporter.jsonConverter.from(event.getSecond(), Map.class);
                if (data != null) {
                    reporter.trackingApi.sendEvents(app.security.EventBatchKt.toEventBatch(data)).get();
                }
            } catch (Exception e) {
                return;
            }
            reporter.databaseHelper.deleteOttTrackingEvent(event.getFirst());
        }
    }
}

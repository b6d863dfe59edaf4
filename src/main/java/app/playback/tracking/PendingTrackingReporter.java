/*
 * Accepts tracking event maps and requests to report pending events, and hands each one to the
 * executor as a task built from this reporter. The JSON converter, tracking API, database helper
 * and batch size it holds are there for those tasks.
 */
package app.playback.tracking;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.ott.data.local.db.DatabaseHelper;
import ru.yandex.video.ott.data.net.OttTrackingApi;
import ru.yandex.video.ott.ott.TrackingPendingReporter;
import ru.yandex.video.player.utils.JsonConverter;
import app.network3.TaskRunnable;

public final class PendingTrackingReporter implements IntentFactory, TrackingPendingReporter {
    public final int batchSize;
    public final JsonConverter jsonConverter;
    public volatile long lastReportedAt;
    public final DatabaseHelper databaseHelper;
    public final ExecutorService executor;
    public final OttTrackingApi trackingApi;

    public PendingTrackingReporter(JsonConverter jsonConverter, OttTrackingApi trackingApi, DatabaseHelper
            databaseHelper, ExecutorService executorService, int batchSize, int mask) {
        // Only the executor is null-checked; the other dependencies are stored as given.
        Intrinsics.checkNotNullParameter(executorService, "executorService");
        // bit 16 of the mask selects the default batch size
        if ((mask & 16) != 0) {
            // The factory passes batchSize 0 with mask 16, so its reporters get a batch size of 5;
            // a mask without that bit keeps the caller's value.
            batchSize = 5;
        }

        this.jsonConverter = jsonConverter;
        this.trackingApi = trackingApi;
        this.databaseHelper = databaseHelper;
        this.executor = executorService;
        this.batchSize = batchSize;
    }

    @Override
    public void enqueue(Map<String, ? extends Object> eventData) {
        // Each call queues its own task, so enqueue does not process the event itself.
        this.executor.execute(new TaskRunnable(this, eventData));
    }

    @Override
    public void reportPendingEvents() {
        this.executor.execute(new androidx.core.widget.b_2(this));
    }
}

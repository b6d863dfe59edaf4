/*
 * Queries WorkManager for work tagged "QOS_WORKER_TAG", blocking on the result. The companion's
 * schedule is called for QosReportWorker only when the first tagged entry is not ENQUEUED or
 * RUNNING. The whole check-then-schedule sequence holds the companion's monitor, so two concurrent
 * initialize calls in one process cannot both find no work and both schedule.
 */
package app.tv.qos;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;
import java.util.concurrent.ExecutionException;

import app.monitoring.qos.Initializer;

import kotlin.collections.CollectionsKt;

import ru.syreno.tv.platform.monitoring.BaseQosReportWorker;
import ru.syreno.tv.platform.monitoring.QosReportWorker;

/**
 * Schedules the QoS report worker unless one is already enqueued or running.
 */
public final class QosReportScheduler implements Initializer {

    @Override
    public void initialize(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        BaseQosReportWorker.Companion companion = BaseQosReportWorker.Companion;
        synchronized (companion) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(QosReportWorker.class, "workerClass");
            WorkManager workManager = WorkManager.getInstance(context);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(workManager, "");
            boolean isScheduled;
            // Java monitors are reentrant, so entering the same lock again here does not block the
            // thread.
            synchronized (companion) {
                List<WorkInfo> workInfos;
                try {
                    // get() blocks the calling thread until WorkManager answers.
                    workInfos = workManager.getWorkInfosByTag("QOS_WORKER_TAG").get();
                } catch (ExecutionException e) {
                    // A failed query counts as no work, so scheduling goes ahead.
                    workInfos = null;
                } catch (InterruptedException e) {
                    // The interrupt flag is restored so code further up can still see the
                    // interruption.
                    Thread.currentThread().interrupt();
                    workInfos = null;
                }
                isScheduled = false;
                if (workInfos != null) {
                    // Only the first work with the tag is inspected
                    WorkInfo info = CollectionsKt.getOrNull(workInfos, 0);
                    if (info != null) {
                        WorkInfo.State state = info.getState();
                        if (state != null && (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING)) {
                            isScheduled = true;
                        }
                    }
                }
            }
            if (!isScheduled) {
                companion.schedule(workManager, QosReportWorker.class);
            }
        }
    }

}

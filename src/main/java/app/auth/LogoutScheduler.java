/*
 * Records session and device ids in two pending holders and makes sure one logout work request is
 * queued with WorkManager. applyLabels adds whichever ids are non-null. Then, locking on
 * LogoutWorker.Companion, it checks whether the first work with the logout tag is enqueued or
 * running. If it is not, it cancels the tagged work and enqueues a new one-time request that waits
 * for a connected network.
 */
package app.auth;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.platform.LogoutWorker;

import app.passport.LabelsApplier;

import ui.selection2.SelectionHolder;

public final class LogoutScheduler implements LabelsApplier {
    public final SelectionHolder<String> pendingSessionIds;
    public final SelectionHolder<String> pendingDeviceIds;

    public LogoutScheduler(SelectionHolder<String> pendingSessionIds, SelectionHolder<String> pendingDeviceIds) {
        this.pendingSessionIds = pendingSessionIds;
        this.pendingDeviceIds = pendingDeviceIds;
    }

    @Override
    public void applyLabels(Context context, String sessionId, String deviceId) {
        WorkInfo fetchwork = null;
        Intrinsics.checkNotNullParameter(context, "context");
        // When both ids are null, nothing is recorded and no work is touched.
        if (sessionId == null && deviceId == null) {
            return;
        }
        if (sessionId != null) {
            this.pendingSessionIds.add(sessionId);
        }
        if (deviceId != null) {
            this.pendingDeviceIds.add(deviceId);
        }
        LogoutWorker.Companion companion = LogoutWorker.Companion;
        Intrinsics.checkNotNullParameter(context, "context");
        WorkManager workManager = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workManager, "");
        boolean isworkqueued = false;
        synchronized (companion) {
            // A failed query leaves the list null, so a null list counts as no queued work.
            List<WorkInfo> l = null;
            try {
                // get() blocks the calling thread until WorkManager returns the list of work for
                // the tag.
                l = workManager.getWorkInfosByTag("LOGOUT_WORK_TAG").get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                l = null;
            }
            // Only the first entry is examined, and getOrNull gives null for an empty list, which
            // counts as not queued. For example, a first entry in the SUCCEEDED, FAILED or BLOCKED
            // state leads to new work being scheduled.
            if (l != null && (fetchwork = CollectionsKt.getOrNull(l, 0)) != null) {
                WorkInfo.State state = fetchwork.getState();
                if (state != null) {
                    if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
                        isworkqueued = true;
                    }
                }
            }
        }
        if (!isworkqueued) {
            // The lock is taken again rather than held since the check. If two callers get here,
            // REPLACE on the unique name leaves only the later request in place.
            synchronized (companion) {
                xz.a_2.a.a("Schedule logout");
                workManager.cancelAllWorkByTag("LOGOUT_WORK_TAG");
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();
                Intrinsics.checkNotNullExpressionValue(constraints, "Builder()\n              …\n                .build()");
                OneTimeWorkRequest work =new OneTimeWorkRequest
                        .Builder(LogoutWorker.class)
                        .setConstraints(constraints)
                        .addTag("LOGOUT_WORK_TAG")
                        .build();
                Intrinsics.checkNotNullExpressionValue(work, "Builder(LogoutWorker::cl…\n                .build()");
                workManager.enqueueUniqueWork("LOGOUT_WORK_NAME", ExistingWorkPolicy.REPLACE, work);

            }
        }
    }
}

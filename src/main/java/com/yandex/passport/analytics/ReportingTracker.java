/*
 * Reports outcomes of experiments updates to the AppAnalyticsTracker: a success with the server
 * date, a failure with a reason, and a parse error with exception details. All three end in the
 * tracker's reportEvent.
 */
package com.yandex.passport.analytics;

import android.util.Log;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;

import util.Checks;

public final class ReportingTracker {

    public final AppAnalyticsTracker tracker;

    public ReportingTracker(AppAnalyticsTracker appAnalyticsTracker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appAnalyticsTracker, "tracker");
        this.tracker = appAnalyticsTracker;
    }

    public final void report(PassportEvents.EventName eventName, Pair<String, String>... pairs) {
        // The varargs array is copied and turned into a map, so a key repeated in pairs keeps its
        // last value.
        this.tracker.reportEvent(eventName, kotlin.collections.MapsKt.mapOf(Arrays.copyOf(pairs, pairs.length)));
    }

    public final void reportServerDate(String serverDate) {
        // A null server date is sent as "0", so the parameter is always present.
        report(PassportEvents.ExperimentsEvent.Companion.getUpdateSuccess(), new Pair("server_date", serverDate == null ? "0" : serverDate));
    }

    public final void reportReason(String reason) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reason, "reason");
        report(PassportEvents.ExperimentsEvent.Companion.getUpdateError(), new Pair("reason", reason));
    }

    public final void reportThrowable(Throwable throwable) {
        Map map = Checks.checkedMap(throwable, "throwable");
        // IOExceptions get only their message, with no stack trace; other throwables get both.
        if (!(throwable instanceof IOException)) {
            map.put("error", Log.getStackTraceString(throwable));
        }
        map.put("message", throwable.getMessage());
        this.tracker.reportEvent(PassportEvents.ExperimentsEvent.Companion.getParseError(), map);
    }
}

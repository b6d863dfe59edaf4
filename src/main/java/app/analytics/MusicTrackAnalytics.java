/*
 * Reports an error raised for a music track as MusicTrack.ErrorRaised, with the error type, name
 * and message all derived from the throwable through ErrorMapper.
 */
package app.analytics;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.ErrorMapFiller;
import app.dispatch.MapBuilder;
import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class MusicTrackAnalytics {

    public final EvgenAnalytics analytics;

    public MusicTrackAnalytics(EvgenAnalytics evgenAnalytics) {
        Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }

    public final void trackErrorRaised(String trackId, Throwable th) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        EvgenAnalytics evgenAnalytics = this.analytics;
        EvgenAnalytics.ErrorType errorType = ErrorMapper.toErrorType(th);
        String errorName = ErrorMapper.getErrorName(th);
        String errorMessage = ErrorMapper.getErrorMessage(th);
        Objects.requireNonNull(evgenAnalytics);
        // A null trackId or a null mapped error type throws before the map is built, so no event
        // is sent.
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // trackId goes in first, so it precedes the error fields and `_meta` in the
        // insertion-ordered map; the remaining steps match PurchasesAnalytics.onError.
        map.put("trackId", trackId);
        ErrorMapFiller.fill(errorType, map, "errorType", "errorTitle", errorName);
        map.put("_meta", evgenAnalytics.buildMeta(1, MapBuilder.putEntries(map, "errorMessage", errorMessage, "requestId", "")));
        evgenAnalytics.sendEvent("MusicTrack.ErrorRaised", map);
    }
}

package app.analytics;

import java.util.LinkedHashMap;
import java.util.Objects;

import compare.NullChecks;
import app.dispatch.ErrorMapFiller;
import app.dispatch.MapBuilder;
import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class MusicTrackAnalytics {

    public final EvgenAnalytics analytics;

    public MusicTrackAnalytics(EvgenAnalytics evgenAnalytics) {
        NullChecks.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }

    public final void trackErrorRaised(String trackId, Throwable th) {
        NullChecks.checkNotNullParameter(trackId, "trackId");
        EvgenAnalytics evgenAnalytics = this.analytics;
        EvgenAnalytics.ErrorType errorType = ErrorMapper.toErrorType(th);
        String errorName = ErrorMapper.getErrorName(th);
        String errorMessage = ErrorMapper.getErrorMessage(th);
        Objects.requireNonNull(evgenAnalytics);
        NullChecks.checkNotNullParameter(errorType, "errorType");
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("trackId", trackId);
        ErrorMapFiller.fill(errorType, map, "errorType", "errorTitle", errorName);
        map.put("_meta", evgenAnalytics.buildMeta(1, MapBuilder.putEntries(map, "errorMessage", errorMessage, "requestId", "")));
        evgenAnalytics.sendEvent("MusicTrack.ErrorRaised", map);
    }
}

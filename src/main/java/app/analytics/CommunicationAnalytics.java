/*
 * Sends communication-screen analytics events: one when the user follows a communication's link
 * and one when a communication fails. Both methods fill an ordered map, add "_meta" from buildMeta
 * with nested params tagged "Communication.General" at version 1, and end with sendEvent.
 */
package app.analytics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.analytics.params.NestedIntMapWriter;
import app.dispatch.ErrorMapFiller;
import app.dispatch.MapBuilder;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class CommunicationAnalytics {
    public final EvgenAnalytics analytics;

    public CommunicationAnalytics(EvgenAnalytics evgenAnalytics) {
        Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }

    /**
     * The destination is always Link, so the "to" value never varies, and communicationType is
     * always "accept".
     */
    public final void trackNavigated(String communicationId) {
        Intrinsics.checkNotNullParameter(communicationId, "communicationId");
        EvgenAnalytics analytics = this.analytics;
        EvgenAnalytics.CommunicationsNavigatedTo to = EvgenAnalytics.CommunicationsNavigatedTo.Link;
        Objects.requireNonNull(analytics);
        Intrinsics.checkNotNullParameter(communicationId, "communicationId");
        Intrinsics.checkNotNullParameter(to, "to");
        Map<String, Object> communicationTypeParams = new LinkedHashMap<>();
        communicationTypeParams.put("communicationId", communicationId);
        communicationTypeParams.put("communicationType", "accept");
        communicationTypeParams.put("from", "communication_screen");
        communicationTypeParams.put("to", to.getEventValue());
        HashMap nestedParams = new HashMap<>();
        HashMap versions = new HashMap<>();
        // The version here is 1 under "Communication.General", and the two new maps become the
        // nested params for buildMeta.
        NestedIntMapWriter.putNestedIntMap(1, versions, "version", nestedParams, "Communication.General", versions);
        communicationTypeParams.put("_meta", analytics.buildMeta(1, nestedParams));
        analytics.sendEvent("Communications.Navigated", communicationTypeParams);
    }

    /**
     * communicationIdOrNull may be null and is then sent as "". communicationType is always
     * "error" for this event.
     */
    public final void trackError(Throwable throwable, String communicationIdOrNull) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        EvgenAnalytics analytics = this.analytics;
        EvgenAnalytics.ErrorType errorType = ErrorMapper.toErrorType(throwable);
        String errorName = ErrorMapper.getErrorName(throwable);
        String errorMessage = ErrorMapper.getErrorMessage(throwable);
        String communicationId = communicationIdOrNull == null ? "" : communicationIdOrNull;
        Objects.requireNonNull(analytics);
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        Intrinsics.checkNotNullParameter(errorName, "errorTitle");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter("", "requestId");
        Intrinsics.checkNotNullParameter(communicationId, "communicationId");
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The error type and title go in through the filler first, and the message and the empty
        // requestId are put directly after them.
        ErrorMapFiller.fill(errorType, params, "errorType", "errorTitle", errorName);
        params.put("errorMessage", errorMessage);
        params.put("requestId", "");
        // The helper gets the communication id and type along with params, and its returned map is
        // then given the version entry.
        HashMap nestedParams = MapBuilder.putPairAndNewMap(params, "communicationId", communicationId, "communicationType", "error");
        HashMap versions = new HashMap<>();
        NestedIntMapWriter.putNestedIntMap(1, versions, "version", nestedParams, "Communication.General", versions);
        params.put("_meta", analytics.buildMeta(1, nestedParams));
        analytics.sendEvent("Communications.ErrorRaised", params);
    }
}

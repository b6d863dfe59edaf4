/*
 * Reports channel list failures as a ChannelList.ErrorRaised event through the injected
 * EvgenAnalytics instance. The class holds no state besides that reference, so calls can come in
 * any order.
 */
package app.analytics;

import java.util.LinkedHashMap;

import app.dispatch.ErrorMapFiller;
import app.dispatch.MapBuilder;
import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class ChannelListAnalytics {
    public final EvgenAnalytics analytics;

    public ChannelListAnalytics(EvgenAnalytics evgenAnalytics) {
        this.analytics = evgenAnalytics;
    }

    public final EvgenAnalytics getEvgenAnalytics() {
        return analytics;
    }

    /**
     * ErrorMapper turns the throwable into a type, a title and a message. The requestId is always
     * an empty string. The map, together with the message and request id pairs, goes to
     * MapBuilder.build, and its result becomes the version 1 meta.
     */
    public final void trackErrorRaised(Throwable throwable) {
        EvgenAnalytics evgenAnalytics = this.analytics;
        EvgenAnalytics.ErrorType errorType = ErrorMapper.toErrorType(throwable);
        String errorTitle = ErrorMapper.getErrorName(throwable);
        String errorMessage = ErrorMapper.getErrorMessage(throwable);
        String requestId = "";
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        ErrorMapFiller.fill(errorType, map, "errorType", "errorTitle", errorTitle);
        map.put("_meta", evgenAnalytics.buildMeta(1, MapBuilder.build(map, "errorMessage", errorMessage, "requestId", requestId)));
        evgenAnalytics.sendEvent("ChannelList.ErrorRaised", map);
    }
}

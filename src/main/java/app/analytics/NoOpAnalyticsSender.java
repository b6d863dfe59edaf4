/*
 * Accepts events and discards them after checking that the name and the parameter map are
 * non-null.
 */
package app.analytics;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.params.EventTracker;

public final class NoOpAnalyticsSender implements EventTracker {
    @Override
    public void trackEvent(String eventName, Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(eventName, "event");
        Intrinsics.checkNotNullParameter(params, "parameters");
    }
}

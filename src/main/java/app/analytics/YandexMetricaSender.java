/*
 * Forwards each event and its parameters to YandexMetrica.reportEvent after checking that both are
 * non-null.
 */
package app.analytics;

import com.yandex.metrica.YandexMetrica;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.params.EventTracker;

public final class YandexMetricaSender implements EventTracker {
    @Override
    public void trackEvent(String eventName, Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(eventName, "event");
        Intrinsics.checkNotNullParameter(params, "parameters");
        // The cast only changes the map's static type, so the same map object is handed to the
        // library.
        YandexMetrica.reportEvent(eventName, (Map<String, Object>) params);
    }
}

/*
 * Forwards analytics events to the Yandex Metrica library, turning the attribute pairs into a JSON
 * string payload.
 */
package app.debug;

import com.yandex.metrica.YandexMetricaInternal;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

public final class MetricaEventReporter implements EventReporter {
    @Override
    public void report(String eventName, Pair<String, ? extends Object>... attributes) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // An empty attribute array becomes a null map, so the event goes out with no payload
        // instead of an empty object.
        sendStatboxEvent(eventName, attributes.length == 0 ? null : MapsKt.mapOf(attributes));
    }

    public void sendStatboxEvent(String eventName, Map<String, ? extends Object> eventValue) {
        String jSONObject;
        if (eventValue == null) {
            jSONObject = null;
        } else {
            // Null and empty maps both end up as a null JSON string.
            Map<String, ? extends Object> data = eventValue.isEmpty() ? null : eventValue;
            jSONObject = data == null ? null : new JSONObject(data).toString();
        }
        // Any failure inside the library call is swallowed, so a reporting error never reaches the
        // caller.
        try {
            YandexMetricaInternal.reportStatboxEvent(eventName, jSONObject);
        } catch (Throwable unused) {
        }
    }
}

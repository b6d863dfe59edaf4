package com.yandex.metrica;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the maker's analytics SDK internals: records what it is given (see
 * {@link MetricaRecorder}); the identifiers are random UUIDs kept in the app's preferences.
 */
public final class YandexMetricaInternal {

    public static final String UUID_KEY = "yandex_mobile_metrica_uuid";
    public static final String DEVICE_ID_KEY = "yandex_mobile_metrica_device_id";

    private YandexMetricaInternal() {
    }

    public static void initialize(Context context, YandexMetricaInternalConfig config) {
        MetricaRecorder.record("initialize", config.apiKey, config.clids, null);
    }

    public static void reportStatboxEvent(String eventName, String json) {
        MetricaRecorder.record("statbox", eventName, json == null ? null : java.util.Collections.singletonMap("json", json), null);
    }

    public static String getUuid(Context context) {
        return identifier(context, UUID_KEY);
    }

    public static String getDeviceId(Context context) {
        return identifier(context, DEVICE_ID_KEY);
    }

    public static void requestStartupIdentifiers(Context context, IIdentifierCallback callback, String... keys) {
        Map<String, String> identifiers = new HashMap<>();
        identifiers.put(UUID_KEY, getUuid(context));
        identifiers.put(DEVICE_ID_KEY, getDeviceId(context));
        if (keys.length > 0) {
            identifiers.keySet().retainAll(java.util.Arrays.asList(keys));
        }
        callback.onReceive(identifiers);
    }

    public static void activateReporter(Context context, ReporterInternalConfig config) {
        MetricaRecorder.record("activateReporter", config.apiKey, config.environment, null);
    }

    public static IReporterInternal getReporter(Context context, final String apiKey) {
        return new IReporterInternal() {
            @Override
            public void reportEvent(String eventName) {
                MetricaRecorder.record("event", eventName, java.util.Collections.singletonMap("reporter", apiKey), null);
            }

            @Override
            public void reportEvent(String eventName, Map<String, Object> attributes) {
                Map<String, Object> values = new HashMap<>(attributes == null ? new HashMap<String, Object>() : attributes);
                values.put("reporter", apiKey);
                MetricaRecorder.record("event", eventName, values, null);
            }

            @Override
            public void reportError(String message, Throwable error) {
                MetricaRecorder.record("error", message, java.util.Collections.singletonMap("reporter", apiKey), error);
            }

            @Override
            public void reportUnhandledException(Throwable exception) {
                MetricaRecorder.record("unhandled", String.valueOf(exception), java.util.Collections.singletonMap("reporter", apiKey), exception);
            }
        };
    }

    private static synchronized String identifier(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("metrica_stand_in", Context.MODE_PRIVATE);
        String value = preferences.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(key, value).apply();
        }
        return value;
    }
}

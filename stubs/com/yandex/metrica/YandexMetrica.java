package com.yandex.metrica;

import android.app.Application;

import com.yandex.metrica.profile.UserProfile;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the maker's analytics SDK entry point: records what it is given (see {@link MetricaRecorder}). */
public final class YandexMetrica {

    private YandexMetrica() {
    }

    public static void reportEvent(String eventName) {
        MetricaRecorder.record("event", eventName, null, null);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        MetricaRecorder.record("event", eventName, attributes, null);
    }

    public static void reportError(String message, Throwable error) {
        MetricaRecorder.record("error", message, null, error);
    }

    public static void putErrorEnvironmentValue(String key, String value) {
        MetricaRecorder.record("environment", key, Collections.singletonMap(key, value), null);
    }

    public static void setUserProfileID(String id) {
        MetricaRecorder.record("profileId", id, null, null);
    }

    public static void reportUserProfile(UserProfile profile) {
        MetricaRecorder.record("profile", null, profile.values, null);
    }

    public static void enableActivityAutoTracking(Application application) {
        MetricaRecorder.record("autoTracking", application.getPackageName(), null, null);
    }
}

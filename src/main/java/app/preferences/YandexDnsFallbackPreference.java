package app.preferences;

import android.content.SharedPreferences;

public final class YandexDnsFallbackPreference extends BooleanPreference {
    public YandexDnsFallbackPreference(SharedPreferences sharedPreferences) {
        // Stored under YANDEX_DNS_FALLBACK; reads false until first written.
        super(sharedPreferences, "YANDEX_DNS_FALLBACK", false);
    }
}

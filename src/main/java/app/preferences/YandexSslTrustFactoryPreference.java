package app.preferences;

import android.content.SharedPreferences;

public final class YandexSslTrustFactoryPreference extends BooleanPreference {
    public YandexSslTrustFactoryPreference(SharedPreferences sharedPreferences) {
        // Stored under YANDEX_SSL_TRUST_FACTORY_PREFERENCE; reads false until first written.
        super(sharedPreferences, "YANDEX_SSL_TRUST_FACTORY_PREFERENCE", false);
    }
}

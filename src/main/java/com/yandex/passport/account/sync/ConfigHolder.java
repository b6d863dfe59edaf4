package com.yandex.passport.account.sync;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.yandex.passport.account.PassportProperties2;

import java.util.Locale;

/**
 * The SDK's settings as the component hands them to what it builds.
 */
public final class ConfigHolder {
    @NonNull
    public final PassportProperties2 properties;

    public ConfigHolder(@NonNull PassportProperties2 properties) {
        this.properties = properties;
    }

    /** The locale the sign-in pages are shown in: the settings name none, so the configuration's. */
    @NonNull
    public Locale getLocale(@NonNull Configuration configuration) {
        return configuration.getLocales().get(0);
    }
}

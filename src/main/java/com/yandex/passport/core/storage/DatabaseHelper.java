package com.yandex.passport.core.storage;

import androidx.annotation.NonNull;

import com.yandex.passport.database.PreferencesHelper;

/**
 * The graph's helper of the accounts' settings (LoginFactory2), kept in the SDK's preferences.
 */
public class DatabaseHelper {
    @NonNull
    public final PreferencesHelper preferencesHelper;

    public DatabaseHelper(@NonNull PreferencesHelper preferencesHelper) {
        this.preferencesHelper = preferencesHelper;
    }
}

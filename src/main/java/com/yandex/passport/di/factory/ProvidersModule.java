/*
 * Construction helpers for four storage objects. Three are built directly from an Android Context,
 * and AccountRepository is built from a PreferencesHelper, the type createSettingsStorage returns.
 * Each method constructs a new object per call and keeps no state, so sharing an instance is left
 * to whoever calls them.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.core.database.AccountRepository;
import com.yandex.passport.database.ClientConfig;
import com.yandex.passport.database.ClientTokenDatabase;
import com.yandex.passport.database.PreferencesHelper;

public class ProvidersModule {
    @NonNull
    public PreferencesHelper createSettingsStorage(@NonNull Context context) {
        return new PreferencesHelper(context);
    }

    @NonNull
    public ClientConfig createAccountStorage(@NonNull Context context) {
        return new ClientConfig(context);
    }

    @NonNull
    public ClientTokenDatabase createPreferenceStorage(@NonNull Context context) {
        return new ClientTokenDatabase(context);
    }

    @NonNull
    public AccountRepository createAccountRepository(@NonNull PreferencesHelper preferencesHelper) {
        return new AccountRepository(preferencesHelper);
    }
}

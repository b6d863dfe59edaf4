package com.yandex.passport.core.database;

import androidx.annotation.NonNull;

import com.yandex.passport.core.storage.DatabaseHelper;
import com.yandex.passport.database.PreferencesHelper;

/**
 * The graph's repository of the accounts' settings (ProvidersModule.createAccountRepository),
 * kept in the SDK's preferences; LoginFactory2 takes it as its DatabaseHelper.
 */
public class AccountRepository extends DatabaseHelper {
    public AccountRepository(@NonNull PreferencesHelper preferencesHelper) {
        super(preferencesHelper);
    }
}

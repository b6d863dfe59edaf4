package com.yandex.passport.accounts.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.database.PreferencesHelper;

/**
 * The graph's immediate retriever of the accounts (AccountsFactory): the application's context and
 * the SDK's preferences.
 */
public class AccountStorage {
    @NonNull
    public final Context context;

    @NonNull
    public final PreferencesHelper preferencesHelper;

    public AccountStorage(@NonNull Context context, @NonNull PreferencesHelper preferencesHelper) {
        this.context = context;
        this.preferencesHelper = preferencesHelper;
    }
}

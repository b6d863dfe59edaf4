package com.yandex.passport.accounts.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.account.Clock;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.database.PreferencesHelper;

/**
 * The graph's wrapper of the device's AccountManager (AccountsFactory): the application's context,
 * whose AccountManager keeps the accounts, with the immediate retriever, the reporter, the SDK's
 * preferences and the clock.
 */
public class AccountManagerWrapper {
    @NonNull
    public final Context context;

    @NonNull
    public final AccountStorage storage;

    @NonNull
    public final EventReporter eventReporter;

    @NonNull
    public final PreferencesHelper preferencesHelper;

    @NonNull
    public final Clock clock;

    public AccountManagerWrapper(@NonNull Context context,
                                 @NonNull AccountStorage storage,
                                 @NonNull EventReporter eventReporter,
                                 @NonNull PreferencesHelper preferencesHelper,
                                 @NonNull Clock clock) {
        this.context = context;
        this.storage = storage;
        this.eventReporter = eventReporter;
        this.preferencesHelper = preferencesHelper;
        this.clock = clock;
    }
}

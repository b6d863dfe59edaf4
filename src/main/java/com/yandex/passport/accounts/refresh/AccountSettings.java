package com.yandex.passport.accounts.refresh;

import androidx.annotation.NonNull;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.database.ClientTokenDatabase;

/**
 * The graph's resolver of the accounts as DomikComponentFactory names it: the updater of the
 * accounts, the backend clients, the client tokens' database and the reporter.
 */
public class AccountSettings {
    @NonNull
    public final AccountUpdater2 accountUpdater;

    @NonNull
    public final ClientChooser clientChooser;

    @NonNull
    public final ClientTokenDatabase clientTokenDatabase;

    @NonNull
    public final EventReporter eventReporter;

    public AccountSettings(@NonNull AccountUpdater2 accountUpdater, @NonNull ClientChooser clientChooser,
                           @NonNull ClientTokenDatabase clientTokenDatabase, @NonNull EventReporter eventReporter) {
        this.accountUpdater = accountUpdater;
        this.clientChooser = clientChooser;
        this.clientTokenDatabase = clientTokenDatabase;
        this.eventReporter = eventReporter;
    }
}

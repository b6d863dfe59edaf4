/*
 * Extends AccountSettings without adding fields or methods, so an instance can be passed wherever
 * AccountSettings is expected.
 */
package com.yandex.passport.core.account.manager;

import androidx.annotation.NonNull;

import com.yandex.passport.accounts.refresh.AccountSettings;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.database.ClientTokenDatabase;

/**
 * The graph's resolver of the accounts (NetworkClientFactory), which DomikComponentFactory takes
 * as its AccountSettings.
 */
public class NetworkClient extends AccountSettings {
    public NetworkClient(@NonNull AccountUpdater2 accountUpdater, @NonNull ClientChooser clientChooser,
                         @NonNull ClientTokenDatabase clientTokenDatabase, @NonNull EventReporter eventReporter) {
        // The four dependencies go to AccountSettings unchanged and in the same order.
        super(accountUpdater, clientChooser, clientTokenDatabase, eventReporter);
    }
}

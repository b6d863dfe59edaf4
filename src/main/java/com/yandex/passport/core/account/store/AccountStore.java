/*
 * Holds three dependencies in public final fields that the constructor sets once. The class has no
 * methods, so callers read the fields directly, and every holder of the same instance sees the
 * same objects.
 */
package com.yandex.passport.core.account.store;

import androidx.annotation.NonNull;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.database.ClientConfig;
import com.yandex.passport.database.ClientTokenDatabase;

/**
 * The graph's store of the accounts (AccountStoreFactory): the account storage, the client tokens'
 * database and the reporter.
 */
public class AccountStore {
    @NonNull
    public final ClientConfig clientConfig;

    @NonNull
    public final ClientTokenDatabase clientTokenDatabase;

    @NonNull
    public final EventReporter eventReporter;

    /**
     * Keeps the arguments as given; the annotations state they are non-null, and nothing here
     * checks them.
     */
    public AccountStore(@NonNull ClientConfig clientConfig,
                        @NonNull ClientTokenDatabase clientTokenDatabase,
                        @NonNull EventReporter eventReporter) {
        this.clientConfig = clientConfig;
        this.clientTokenDatabase = clientTokenDatabase;
        this.eventReporter = eventReporter;
    }
}

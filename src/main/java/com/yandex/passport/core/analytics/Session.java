/*
 * Gathers seven dependencies into public final fields that the constructor assigns once and never
 * changes. The class has no methods, so every use goes through the fields.
 */
package com.yandex.passport.core.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.account.Clock;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.database.ClientConfig;
import com.yandex.passport.database.ClientTokenDatabase;
import com.yandex.passport.database.PreferencesHelper;

/**
 * The graph's session store (SessionFactory): the application's context, the SDK's preferences, the
 * account storage, the reporter, the SDK's properties, the client tokens' database and the clock.
 */
public class Session {
    @NonNull
    public final Context context;

    @NonNull
    public final PreferencesHelper preferencesHelper;

    @NonNull
    public final ClientConfig clientConfig;

    @NonNull
    public final EventReporter eventReporter;

    @NonNull
    public final PassportProperties2 properties;

    @NonNull
    public final ClientTokenDatabase clientTokenDatabase;

    @NonNull
    public final Clock clock;

    /**
     * Parameter order matches the field order below. Each argument is stored as given, with no
     * null check beyond what the annotations declare.
     */
    public Session(@NonNull Context context,
                   @NonNull PreferencesHelper preferencesHelper,
                   @NonNull ClientConfig clientConfig,
                   @NonNull EventReporter eventReporter,
                   @NonNull PassportProperties2 properties,
                   @NonNull ClientTokenDatabase clientTokenDatabase,
                   @NonNull Clock clock) {
        // All seven assignments are needed: a final field left unassigned makes the class fail to
        // compile.
        this.context = context;
        this.preferencesHelper = preferencesHelper;
        this.clientConfig = clientConfig;
        this.eventReporter = eventReporter;
        this.properties = properties;
        this.clientTokenDatabase = clientTokenDatabase;
        this.clock = clock;
    }
}

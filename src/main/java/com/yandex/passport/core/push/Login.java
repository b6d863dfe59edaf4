/*
 * Holds five dependencies in public final fields that the constructor sets once. The class has no
 * methods, so callers read these fields directly. Its DatabaseHelper field is declared as the
 * core.storage type, so an AccountRepository, which extends that class, can be stored here.
 */
package com.yandex.passport.core.push;

import androidx.annotation.NonNull;

import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.core.storage.DatabaseHelper;

/**
 * The graph's registrar of the push subscriptions (LoginFactory2): the SDK's properties, the
 * accounts' settings, the accounts, their updater and the backend clients.
 */
public class Login {
    @NonNull
    public final PassportProperties2 properties;

    @NonNull
    public final DatabaseHelper databaseHelper;

    @NonNull
    public final AccountsSource accountsSource;

    @NonNull
    public final AccountUpdater2 accountUpdater;

    @NonNull
    public final ClientChooser clientChooser;

    /**
     * Each argument is stored as given and in the same order as the fields; nothing here checks
     * for null beyond the annotations.
     */
    public Login(@NonNull PassportProperties2 properties, @NonNull DatabaseHelper databaseHelper, @NonNull AccountsSource accountsSource,
                 @NonNull AccountUpdater2 accountUpdater, @NonNull ClientChooser clientChooser) {
        this.properties = properties;
        this.databaseHelper = databaseHelper;
        this.accountsSource = accountsSource;
        this.accountUpdater = accountUpdater;
        this.clientChooser = clientChooser;
    }
}

/*
 * Builds a Login for injection from five dependencies: PassportProperties2, a DatabaseHelper, an
 * AccountsSource, an AccountUpdater2 and a ClientChooser. get resolves each through its provider
 * and passes them in that order to the static provide, which calls ApiModule.provideLogin and
 * rejects null. Nothing is cached, so each get repeats both the provider lookups and the module
 * call.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.core.push.Login;
import com.yandex.passport.core.storage.DatabaseHelper;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for {@link Login}.
 */
public final class LoginFactory2 implements Factory<Login> {
    public final ApiModule module;

    public final Provider<PassportProperties2> propertiesProvider;

    /**
     * The wildcard lets a provider of any DatabaseHelper subtype be supplied; its get result is
     * accepted where provide expects a plain DatabaseHelper.
     */
    public final Provider<? extends DatabaseHelper> databaseHelperProvider;

    public final Provider<AccountsSource> accountsSourceProvider;

    public final Provider<AccountUpdater2> accountUpdaterProvider;

    public final Provider<ClientChooser> clientChooserProvider;

    /**
     * Assigns the providers as given; none is called or checked here.
     */
    public LoginFactory2(ApiModule module, Provider<PassportProperties2> propertiesProvider, Provider<? extends DatabaseHelper> databaseHelperProvider,
                         Provider<AccountsSource> accountsSourceProvider, Provider<AccountUpdater2> accountUpdaterProvider, Provider<ClientChooser> clientChooserProvider) {
        this.module = module;
        this.propertiesProvider = propertiesProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.accountsSourceProvider = accountsSourceProvider;
        this.accountUpdaterProvider = accountUpdaterProvider;
        this.clientChooserProvider = clientChooserProvider;
    }

    public static LoginFactory2 create(ApiModule module, Provider<PassportProperties2> propertiesProvider,
                                       Provider<? extends DatabaseHelper> databaseHelperProvider, Provider<AccountsSource> accountsSourceProvider, Provider<AccountUpdater2> accountUpdaterProvider,
                                       Provider<ClientChooser> clientChooserProvider) {
        return new LoginFactory2(module, propertiesProvider, databaseHelperProvider, accountsSourceProvider, accountUpdaterProvider, clientChooserProvider);
    }

    /**
     * Parameter order mirrors provideLogin, so the values pass through unchanged.
     */
    public static Login provide(ApiModule module, PassportProperties2 properties, DatabaseHelper databaseHelper,
                                AccountsSource accountsSource, AccountUpdater2 accountUpdater, ClientChooser clientChooser) {
        // A null Login becomes a NullPointerException carrying the message shown.
        return Objects.requireNonNull(module.provideLogin(properties, databaseHelper, accountsSource, accountUpdater, clientChooser), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Login get() {
        // Each provider is queried once per call, the properties first and the client chooser
        // last.
        return provide(module, propertiesProvider.get(), databaseHelperProvider.get(), accountsSourceProvider.get(), accountUpdaterProvider.get(),
                clientChooserProvider.get());
    }
}

/*
 * Supplies AccountOperations objects for injection. It takes a ClientChooser and an AccountsSource
 * from their providers and hands both to ApiModule.provideAccountOperations. The static provide
 * holds the module call and the null check, and get resolves the providers and forwards the values
 * to it.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.account.sync.AccountOperations;
import com.yandex.passport.api.backend.ClientChooser;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for {@link AccountOperations}.
 */
public final class AccountOperationsFactory implements Factory<AccountOperations> {
    /**
     * The module whose provideAccountOperations builds the result; a null module fails with
     * NullPointerException only when provide runs.
     */
    public final ApiModule module;

    public final Provider<ClientChooser> clientChooserProvider;

    public final Provider<AccountsSource> accountsSourceProvider;

    /**
     * Stores the providers without calling them, so the dependencies are resolved on each get and
     * not at construction.
     */
    public AccountOperationsFactory(ApiModule module, Provider<ClientChooser> clientChooserProvider, Provider<AccountsSource> accountsSourceProvider) {
        this.module = module;
        this.clientChooserProvider = clientChooserProvider;
        this.accountsSourceProvider = accountsSourceProvider;
    }

    public static AccountOperationsFactory create(ApiModule module, Provider<ClientChooser> clientChooserProvider, Provider<AccountsSource> accountsSourceProvider) {
        return new AccountOperationsFactory(module, clientChooserProvider, accountsSourceProvider);
    }

    public static AccountOperations provide(ApiModule module, ClientChooser clientChooser, AccountsSource accountsSource) {
        // A null from the module becomes a NullPointerException carrying the message shown, so get
        // never returns null.
        return Objects.requireNonNull(module.provideAccountOperations(clientChooser, accountsSource), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AccountOperations get() {
        return provide(module, clientChooserProvider.get(), accountsSourceProvider.get());
    }
}

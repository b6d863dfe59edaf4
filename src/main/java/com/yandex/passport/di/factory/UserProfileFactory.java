/*
 * Produces a BindPhoneInteractor for injection from a ClientChooser, an AccountsSource and an
 * AccountUpdater2. get resolves the three providers on every call and passes the values to the
 * static provide. provide calls ApiModule.provideBindPhoneInteractor and refuses a null result.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.ui.bindphone.BindPhoneInteractor;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for {@link BindPhoneInteractor}.
 */
public final class UserProfileFactory implements Factory<BindPhoneInteractor> {
    public final ApiModule module;

    public final Provider<ClientChooser> clientChooserProvider;

    public final Provider<AccountsSource> accountsSourceProvider;

    public final Provider<AccountUpdater2> accountUpdaterProvider;

    /**
     * Assigns the providers only; nothing is resolved or checked, so a null provider fails at get.
     */
    public UserProfileFactory(ApiModule module, Provider<ClientChooser> clientChooserProvider, Provider<AccountsSource> accountsSourceProvider, Provider<AccountUpdater2> accountUpdaterProvider) {
        this.module = module;
        this.clientChooserProvider = clientChooserProvider;
        this.accountsSourceProvider = accountsSourceProvider;
        this.accountUpdaterProvider = accountUpdaterProvider;
    }

    /**
     * Static counterpart of the constructor with the same parameter order.
     */
    public static UserProfileFactory create(ApiModule module, Provider<ClientChooser> clientChooserProvider,
                                            Provider<AccountsSource> accountsSourceProvider, Provider<AccountUpdater2> accountUpdaterProvider) {
        return new UserProfileFactory(module, clientChooserProvider, accountsSourceProvider, accountUpdaterProvider);
    }

    public static BindPhoneInteractor provide(ApiModule module, ClientChooser clientChooser, AccountsSource accountsSource, AccountUpdater2 accountUpdater) {
        // A null interactor from the module raises NullPointerException with the message shown.
        return Objects.requireNonNull(module.provideBindPhoneInteractor(clientChooser, accountsSource, accountUpdater), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BindPhoneInteractor get() {
        // The client chooser is resolved first and the updater last, by left-to-right argument
        // evaluation.
        return provide(module, clientChooserProvider.get(), accountsSourceProvider.get(), accountUpdaterProvider.get());
    }
}

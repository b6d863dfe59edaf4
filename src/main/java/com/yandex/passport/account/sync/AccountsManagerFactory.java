/*
 * Dagger factory that builds an AccountsManager from three providers: create only stores them, and
 * each get call pulls a Context, ClientChooser and AccountsSource from them and passes these to
 * newInstance.
 */
package com.yandex.passport.account.sync;

import android.content.Context;

import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.api.backend.ClientChooser;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsManagerFactory implements Factory<AccountsManager> {
    public final Provider<Context> contextProvider;
    public final Provider<ClientChooser> clientChooserProvider;
    public final Provider<AccountsSource> accountsRetrieverProvider;

    public AccountsManagerFactory(Provider<Context> contextProvider, Provider<ClientChooser> clientChooserProvider, Provider<AccountsSource> accountsRetrieverProvider) {
        this.contextProvider = contextProvider;
        this.clientChooserProvider = clientChooserProvider;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
    }

    public static AccountsManagerFactory create(Provider<Context> contextProvider, Provider<ClientChooser> clientChooserProvider, Provider<AccountsSource> accountsRetrieverProvider) {
        return new AccountsManagerFactory(contextProvider, clientChooserProvider, accountsRetrieverProvider);
    }

    /**
     * Builds the manager directly from ready values without the providers; get delegates here, so
     * both paths construct it the same way.
     */
    public static AccountsManager newInstance(Context context, ClientChooser clientChooser, AccountsSource accountsRetriever) {
        return new AccountsManager(context, clientChooser, accountsRetriever);
    }

    @Override
    public AccountsManager get() {
        // Every call constructs a new AccountsManager; whether its dependencies are shared depends
        // only on what the providers return.
        return newInstance(this.contextProvider.get(), this.clientChooserProvider.get(), this.accountsRetrieverProvider.get());
    }
}

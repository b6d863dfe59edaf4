package com.yandex.passport.account.sync;

import android.content.Context;

import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.api.backend.ClientChooser;

import dagger.internal.Factory;
import zk.a_2;

/**
 * Dagger factory for AccountsManager. Each get() returns a new manager rather than a shared one.
 */
public final class AccountsManagerFactory implements Factory<AccountsManager> {
    public final a_2<Context> contextProvider;
    public final a_2<ClientChooser> clientChooserProvider;
    /**
     * Supplies the AccountsSource, passed to AccountsManager as its third argument.
     */
    public final a_2<AccountsSource> accountsRetrieverProvider;

    public AccountsManagerFactory(a_2<Context> contextProvider, a_2<ClientChooser> clientChooserProvider, a_2<AccountsSource> accountsRetrieverProvider) {
        this.contextProvider = contextProvider;
        this.clientChooserProvider = clientChooserProvider;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
    }

    public static AccountsManagerFactory create(a_2<Context> contextProvider, a_2<ClientChooser> clientChooserProvider, a_2<AccountsSource> accountsRetrieverProvider) {
        return new AccountsManagerFactory(contextProvider, clientChooserProvider, accountsRetrieverProvider);
    }

    public static AccountsManager newInstance(Context context, ClientChooser clientChooser, AccountsSource accountsRetriever) {
        return new AccountsManager(context, clientChooser, accountsRetriever);
    }

    @Override
    public AccountsManager get() {
        // Arguments follow the constructor order: context, client chooser, then accounts source.
        return newInstance(this.contextProvider.get(), this.clientChooserProvider.get(), this.accountsRetrieverProvider.get());
    }
}

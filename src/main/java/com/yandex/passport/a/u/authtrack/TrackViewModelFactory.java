/*
 * Builds a SendAuthToTrackViewModel on demand from the dependency component. Each call fetches the
 * account operations and the accounts source and returns a new view model.
 */
package com.yandex.passport.a.u.authtrack;

import java.util.concurrent.Callable;

import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.account.sync.AccountOperations;

public final class TrackViewModelFactory<V> implements Callable<SendAuthToTrackViewModel> {
    /**
     * Source of both dependencies; it is read again on every call.
     */
    public final PassportComponent component;

    @Override
    public final SendAuthToTrackViewModel call() {
        AccountOperations deviceAuthorizationHelper = component.getAccountOperations();
        AccountsSource accountsRetriever = component.getAccountsSource();
        return new SendAuthToTrackViewModel(deviceAuthorizationHelper, accountsRetriever);
    }

    public TrackViewModelFactory(PassportComponent component) {
        this.component = component;
    }
}

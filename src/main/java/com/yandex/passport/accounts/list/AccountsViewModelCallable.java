/*
 * Builds an AccountsViewModel only when call runs. Every dependency comes from the component
 * except the login properties, which come from the fragment's track. Because nothing is created at
 * construction, the track is read at call time.
 */
package com.yandex.passport.accounts.list;

import com.yandex.passport.internal.di.component.PassportComponent;

import java.util.concurrent.Callable;

public final class AccountsViewModelCallable<V> implements Callable<AccountsViewModel> {
    public final PassportComponent component;
    public final AccountSelectorFragment fragment;

    @Override
    public final AccountsViewModel call() {
        return new AccountsViewModel(this.component.getPassportProperties(), AccountSelectorFragment.getTrack(this.fragment).getLoginProperties(), this.component.getAccountsSource(), this.component.getAccountUpdater(), this.component.getClientTokenFetcher(), this.component.getEventReporter());
    }

    public AccountsViewModelCallable(AccountSelectorFragment accountSelectorFragment, PassportComponent passportComponent) {
        this.fragment = accountSelectorFragment;
        this.component = passportComponent;
    }
}

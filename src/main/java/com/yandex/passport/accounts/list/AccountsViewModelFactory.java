package com.yandex.passport.accounts.list;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.api.PassportProperties;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountUpdater;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.internal.core.tokens.ClientTokenFetcher;

import dagger.internal.d_2;

/**
 * Creates AccountsViewModel through newInstance, which passes all six dependencies to the
 * constructor in the same order.
 */
public final class AccountsViewModelFactory implements d_2<AccountsViewModel> {
    public static AccountsViewModel newInstance(PassportProperties passportProperties, LoginProperties loginProperties, AccountsSource accountsSource, AccountUpdater accountUpdater, ClientTokenFetcher clientTokenFetcher, EventReporter eventReporter) {
        return new AccountsViewModel(passportProperties, loginProperties, accountsSource, accountUpdater, clientTokenFetcher, eventReporter);
    }
}

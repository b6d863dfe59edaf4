/*
 * Static creation point for AccountsViewModel in the shape of a Dagger Factory. newInstance passes
 * its six arguments straight to the constructor in the same order. The class is abstract and
 * declares no get of its own.
 */
package com.yandex.passport.accounts.list;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.account.data.tokens.TokenProvider;

import dagger.internal.Factory;

public abstract class AccountsViewModelFactory implements Factory<AccountsViewModel> {
    public static AccountsViewModel newInstance(PassportProperties2 passportProperties, LoginProperties loginProperties, AccountsSource accountsSource, AccountUpdater2 accountUpdater, TokenProvider clientTokenFetcher, EventReporter eventReporter) {
        return new AccountsViewModel(passportProperties, loginProperties, accountsSource, accountUpdater, clientTokenFetcher, eventReporter);
    }
}

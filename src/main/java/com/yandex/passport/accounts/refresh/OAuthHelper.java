package com.yandex.passport.accounts.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.a.d.d.AccountHelper;
import com.yandex.passport.account.storage.accounts.AccountSynchronizer;
import com.yandex.passport.analytics.AccountEventTracker;

/**
 * The graph's OAuth helper (DomikComponentFactory), which ProvideAuthSdkFactory and
 * ProvideSmartLockFactory take as the synchronizer of the accounts: it syncs the accounts of the
 * context's AccountManager with the refresher's updater, backend clients and clock.
 */
public class OAuthHelper extends AccountSynchronizer {
    public OAuthHelper(@NonNull Context context, @NonNull AccountManagerWrapper accountManager, @NonNull AccountRefresher refresher,
                       @NonNull AccountsInteractor interactor, @NonNull AccountSettings settings, @NonNull AccountHelper helper,
                       @NonNull AccountsSource accountsSource, @NonNull AccountEventTracker eventTracker) {
        super(new AccountsRetriever(context), refresher.accountUpdater, refresher.apiClientFactory, refresher.clock);
    }
}

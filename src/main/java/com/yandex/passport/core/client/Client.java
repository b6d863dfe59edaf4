package com.yandex.passport.core.client;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.accounts.refresh.AccountManagerWrapper;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.core.hosts.EventDispatcher;
import com.yandex.passport.internal.preferences.ExperimentsStorage;

/**
 * The graph's name (ClientFactory) for the provider of the debug information, which the account
 * controller takes as its EventDispatcher.
 */
public class Client extends EventDispatcher {
    public Client(@NonNull Context context, @NonNull DeviceInfoProvider deviceInfo, @NonNull AccountManagerWrapper accountManager,
                  @NonNull AccountsSource accountsSource, @NonNull ExperimentsStorage experimentsStorage) {
        super(accountsSource);
    }
}

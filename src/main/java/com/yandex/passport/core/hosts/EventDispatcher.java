package com.yandex.passport.core.hosts;

import androidx.annotation.NonNull;

import com.yandex.passport.account.hosts.DebugInfoProvider;
import com.yandex.passport.accounts.refresh.AccountsSource;

/**
 * The graph's name (LoginComponentFactory) for the provider of the debug information.
 */
public class EventDispatcher extends DebugInfoProvider {
    public EventDispatcher(@NonNull AccountsSource accountsSource) {
        super(accountsSource);
    }
}

package com.yandex.passport.core.accounts.cache;

import androidx.annotation.NonNull;

import com.yandex.passport.accounts.refresh.AccountUpdater2;

/**
 * The graph's source of the tokens (TokenCacheFactory): the updater of the accounts it reads them
 * from.
 */
public class TokenCache {
    @NonNull
    public final AccountUpdater2 accountUpdater;

    public TokenCache(@NonNull AccountUpdater2 accountUpdater) {
        this.accountUpdater = accountUpdater;
    }
}

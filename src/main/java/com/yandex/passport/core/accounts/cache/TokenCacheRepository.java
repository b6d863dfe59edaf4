package com.yandex.passport.core.accounts.cache;

import androidx.annotation.NonNull;

import com.yandex.passport.a.d.d.AccountHelper;
import com.yandex.passport.api.backend.ClientChooser;

/**
 * The graph's name (LoginComponentFactory) for the merger of the accounts.
 */
public class TokenCacheRepository extends AccountHelper {
    public TokenCacheRepository(@NonNull ClientChooser clientChooser) {
        super(clientChooser);
    }
}

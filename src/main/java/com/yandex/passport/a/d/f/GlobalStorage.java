package com.yandex.passport.a.d.f;

import androidx.annotation.NonNull;

import com.yandex.passport.account.data.tokens.TokenProvider;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.database.ClientTokenDatabase;

/**
 * The graph's name (PassportFactory, TrackerFactory) for the provider of the client tokens, which
 * the auto-login controller takes.
 */
public class GlobalStorage extends TokenProvider {
    public GlobalStorage(@NonNull ClientTokenDatabase database, @NonNull ClientChooser clientChooser) {
        super(database, clientChooser);
    }
}

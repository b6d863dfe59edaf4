package com.yandex.passport.core.accounts.db;

import androidx.annotation.NonNull;

import com.yandex.passport.account.data.tokens.TokenProvider;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.database.ClientTokenDatabase;

/**
 * The graph's name (LoginComponentFactory) for the provider of the client tokens.
 */
public class Database extends TokenProvider {
    public Database(@NonNull ClientTokenDatabase database, @NonNull ClientChooser clientChooser) {
        super(database, clientChooser);
    }
}

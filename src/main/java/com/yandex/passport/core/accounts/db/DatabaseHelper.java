package com.yandex.passport.core.accounts.db;

import androidx.annotation.NonNull;

import com.yandex.passport.account.data.tokens.TokenStore;
import com.yandex.passport.database.ClientTokenDatabase;

/**
 * The graph's name (LoginComponentFactory) for the store of the client tokens.
 */
public class DatabaseHelper extends TokenStore {
    public DatabaseHelper(@NonNull ClientTokenDatabase database) {
        super(database);
    }
}

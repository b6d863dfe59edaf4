package com.yandex.passport.account.data.tokens;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.Logger2;
import com.yandex.passport.account.Uid;
import com.yandex.passport.database.ClientTokenDatabase;

/**
 * Drops client tokens kept on the device.
 */
public class TokenStore {

    @NonNull
    public final ClientTokenDatabase database;

    public TokenStore(@NonNull ClientTokenDatabase database) {
        this.database = database;
    }

    /**
     * Drops every client token kept for the account; an account without a name has none.
     */
    public void dropAccountTokens(@Nullable String accountName, @NonNull Uid uid) {
        Logger2.log("dropAccountTokens: uid=" + uid);
        if (accountName != null) {
            database.dropClientTokenByAccountName(accountName);
        }
    }

    public void dropToken(@NonNull String token) {
        database.dropClientTokenByTokenValue(token);
    }
}

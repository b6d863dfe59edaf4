/*
 * Finds a client token for an account and a client. It first looks in the local database, keyed by
 * the Android account name and the encrypted client id. Only when nothing is kept there does it
 * ask the backend for the account's environment, using the account's master token.
 */
package com.yandex.passport.account.data.tokens;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.ClientCredentials;
import com.yandex.passport.account.ClientToken;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.database.ClientTokenDatabase;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;
import com.yandex.passport.internal.network.exceptions.PaymentAuthRequiredException;
import com.yandex.passport.internal.network.model.AuthArguments;

import org.json.JSONException;

import java.io.IOException;

/**
 * Gives the client token of an account: the one kept for the account and client, else one the
 * server issues for the account's master token.
 */
public class TokenProvider {

    @NonNull
    public final ClientTokenDatabase database;

    @NonNull
    public final ClientChooser clientChooser;

    public TokenProvider(@NonNull ClientTokenDatabase database, @NonNull ClientChooser clientChooser) {
        this.database = database;
        this.clientChooser = clientChooser;
    }

    @NonNull
    public ClientToken getToken(@NonNull MasterAccount masterAccount,
                                @NonNull ClientCredentials credentials,
                                @NonNull PassportProperties2 properties,
                                @Nullable AuthArguments authArguments)
            throws IOException, JSONException, ApiErrorException, InvalidTokenException, PaymentAuthRequiredException {
        // The key pairs the account's name with the client's encrypted id, so each client of one
        // account has its own entry.
        final ClientToken stored = database.getClientTokenByAccountAndClient(
                masterAccount.getAccount().name, credentials.getEncryptedId());
        if (stored != null) {
            return stored;
        }
        // This is reached only when nothing is kept for that pair. Any exception the backend
        // request throws reaches the caller as it was thrown.
        return clientChooser.getBackendClient(masterAccount.getUid().getEnvironment())
                .fetchClientToken(masterAccount.getMasterToken(), credentials);
    }
}

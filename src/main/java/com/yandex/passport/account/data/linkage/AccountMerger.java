/*
 * Asks the backend for the target account's environment about the link between two accounts,
 * sending both master tokens. The answer's status is wrapped in a Linkage. Network, parsing, token
 * and server errors pass to the caller unchanged.
 */
package com.yandex.passport.account.data.linkage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.AccountLinkage;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;
import com.yandex.passport.internal.network.response.LinkageStatus;

import org.json.JSONException;

import java.io.IOException;

/**
 * Asks the server whether an account is linked to a target account.
 */
public class AccountMerger {

    @NonNull
    public final ClientChooser clientChooser;

    public AccountMerger(@NonNull ClientChooser clientChooser) {
        this.clientChooser = clientChooser;
    }

    @NonNull
    public Linkage requestLinkage(@NonNull MasterAccount target, @NonNull MasterAccount account)
            throws IOException, JSONException, InvalidTokenException, ApiErrorException {
        final AccountLinkage linkage = clientChooser.getBackendClient(target.getUid().getEnvironment())
                .linkAccounts(target.getMasterToken(), account.getMasterToken());
        // Only the LINKED status yields a token, and that token is the second account's master
        // token value. Any other status gives a Linkage whose token is null.
        return new Linkage(linkage.getStatus() == LinkageStatus.LINKED ? account.getMasterToken().getValue() : null);
    }

    /**
     * The linked account's token; null while the accounts are not linked.
     */
    public static final class Linkage {

        @Nullable
        private final String token;

        public Linkage(@Nullable String token) {
            this.token = token;
        }

        @Nullable
        public String getToken() {
            return token;
        }
    }
}

/*
 * Runs account-level backend requests. Each method picks the AuthBackendClient for an environment
 * through clientChooser. The two uid-based methods first look the account up in the list from
 * accountsRetriever.bootstrapAndRetrieve() so they can send its master token. A missing account
 * ends the call with PassportAccountNotFoundException before any request is made. Both fields are
 * set once in the constructor, so the methods can be called in any order.
 */
package com.yandex.passport.account.sync;

import com.yandex.passport.account.Environment;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.Uid;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;
import com.yandex.passport.internal.network.exceptions.ServerErrorException;
import com.yandex.passport.internal.parcel.AccountInfo;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.api.exception.PassportRuntimeUnknownException;

import java.io.IOException;

import org.json.JSONException;

import util.Checks;

public final class AccountOperations {
    public final ClientChooser clientChooser;
    /**
     * The account list is fetched again on every uid-based call; nothing is cached in this class.
     */
    public final AccountsSource accountsRetriever;

    public AccountOperations(ClientChooser clientChooser, AccountsSource accountsRetriever) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientChooser, "clientChooser");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountsRetriever, "accountsRetriever");
        this.clientChooser = clientChooser;
        this.accountsRetriever = accountsRetriever;
    }

    /**
     * Asks the backend of the given environment for an anonymous track, passing str and z through
     * unchanged; str is not null-checked, and network, API and JSON failures reach the caller.
     */
    public final AccountInfo fetchAccountInfo(Environment environment, String str, boolean z) throws ApiErrorException, IOException, JSONException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(environment, "environment");
        AuthBackendClient backendClient = this.clientChooser.getBackendClient(environment);
        return backendClient.getAnonymousTrack(str, z);
    }

    public final void resetAccount(Uid uid, String trackId) throws PassportAccountNotFoundException, IOException, JSONException, ApiErrorException, InvalidTokenException, ServerErrorException, PassportRuntimeUnknownException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "uid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackId, "trackId");
        MasterAccount account = this.accountsRetriever.bootstrapAndRetrieve().findByUid(uid);
        if (account == null) {
            throw new PassportAccountNotFoundException(uid);
        }
        // Accounts of type 12 or 10 are refused before any request, so their master token never
        // reaches bindTrack; the message carries the number, e.g. "Unsupported account type: 12".
        if (account.getAccountType() == 12 || account.getAccountType() == 10) {
            throw new PassportRuntimeUnknownException(Checks.newStringBuilder("Unsupported account type: ").append(account.getAccountType()).toString());
        }
        AuthBackendClient backendClient = this.clientChooser.getBackendClient(uid.getEnvironment());
        backendClient.bindTrack(uid, account.getMasterToken(), trackId);
    }

    public final void confirmUserCode(Uid uid, String userCode) throws PassportAccountNotFoundException, IOException, JSONException, ApiErrorException, InvalidTokenException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "uid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userCode, "userCode");
        MasterAccount account = this.accountsRetriever.bootstrapAndRetrieve().findByUid(uid);
        if (account == null) {
            throw new PassportAccountNotFoundException(uid);
        }
        AuthBackendClient backendClient = this.clientChooser.getBackendClient(uid.getEnvironment());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(backendClient, "clientChooser.getBackendClient(uid.environment)");
        // The report is scheduled before it is sent directly, both with the same token and code;
        // if reportUserCode throws, the scheduling call has already happened.
        backendClient.scheduleUserCodeReport(account.getMasterToken(), userCode);
        backendClient.reportUserCode(account.getMasterToken(), userCode);
    }
}

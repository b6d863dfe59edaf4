/*
 * Confirms, for a stored account, a sign-in task carried in a link. It looks the account up by
 * uid, then reads the task id and code challenge from the link's query. These go with the
 * account's master token to the backend client chosen for the uid's environment, and that client's
 * check decides the boolean result. Failures from the network, JSON or the API propagate to the
 * caller unchanged.
 */
package com.yandex.passport.account.sync;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.Uid;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;

import org.json.JSONException;

import java.io.IOException;

/**
 * Confirms with an account a sign-in task that a link (a QR code scanned by the user) carries.
 */
public class AccountsManager {

    @NonNull
    public final Context context;

    @NonNull
    public final ClientChooser clientChooser;

    @NonNull
    public final AccountsSource accountsRetriever;

    public AccountsManager(@NonNull Context context, @NonNull ClientChooser clientChooser,
                           @NonNull AccountsSource accountsRetriever) {
        this.context = context;
        this.clientChooser = clientChooser;
        this.accountsRetriever = accountsRetriever;
    }

    /**
     * False when the link carries no task; else whether the server accepted the task for the
     * account.
     */
    public boolean handleUri(@NonNull Uid uid, @NonNull Uri uri)
            throws PassportAccountNotFoundException, IOException, JSONException, ApiErrorException, InvalidTokenException {
        // An unknown uid throws before the link is parsed, so a missing account is reported even
        // when the link carries no task.
        final MasterAccount account = accountsRetriever.bootstrapAndRetrieve().findByUid(uid);
        if (account == null) {
            throw new PassportAccountNotFoundException(uid);
        }
        final String taskId = uri.getQueryParameter("task_id");
        final String codeChallenge = uri.getQueryParameter("code_challenge");
        // If either parameter is absent, no server call is made and the method returns false
        // rather than throwing.
        if (taskId == null || codeChallenge == null) {
            return false;
        }
        return clientChooser.getBackendClient(uid.getEnvironment())
                .checkTaskCode(taskId, codeChallenge, account.getMasterToken());
    }
}

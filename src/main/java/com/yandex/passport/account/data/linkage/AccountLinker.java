/*
 * Checks with the server that two accounts of the device are linked, and turns each way this can
 * fail into one of the public exceptions. Both uids are looked up in one snapshot of the stored
 * accounts. Then the backend client for the target uid's environment is given both master tokens.
 */
package com.yandex.passport.account.data.linkage;

import androidx.annotation.NonNull;

import com.yandex.passport.account.AccountsSnapshot;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.Uid;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.api.exception.PassportFailedResponseException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;

import org.json.JSONException;

import java.io.IOException;

/**
 * Links a second account of the device to a target account on the server.
 */
public class AccountLinker {

    @NonNull
    public final AccountsSource accountsSource;

    @NonNull
    public final ClientChooser clientChooser;

    public AccountLinker(@NonNull AccountsSource accountsSource, @NonNull ClientChooser clientChooser) {
        this.accountsSource = accountsSource;
        this.clientChooser = clientChooser;
    }

    public void linkAccounts(@NonNull Uid targetUid, @NonNull Uid addUid)
            throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException,
            PassportFailedResponseException, PassportIOException {
        // One snapshot serves both lookups, so both accounts come from the same state of the
        // stored accounts. The target is looked up first, so when both are missing the exception
        // names the target uid.
        final AccountsSnapshot snapshot = accountsSource.bootstrapAndRetrieve();
        final MasterAccount target = snapshot.findByUid(targetUid);
        if (target == null) {
            throw new PassportAccountNotFoundException(targetUid);
        }
        final MasterAccount added = snapshot.findByUid(addUid);
        if (added == null) {
            throw new PassportAccountNotFoundException(addUid);
        }
        try {
            // A false answer and an error answer from the server both become
            // PassportFailedResponseException. An invalid token becomes
            // PassportAccountNotAuthorizedException. Network or JSON failures become
            // PassportIOException with the cause kept.
            if (!clientChooser.getBackendClient(targetUid.getEnvironment())
                    .checkAccountLink(target.getMasterToken(), added.getMasterToken())) {
                throw new PassportFailedResponseException("accounts not linked");
            }
        } catch (InvalidTokenException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (ApiErrorException e) {
            throw new PassportFailedResponseException(e.getMessage());
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        }
    }
}

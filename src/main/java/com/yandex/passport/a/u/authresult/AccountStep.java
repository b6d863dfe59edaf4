/*
 * Turns a chosen account into the permissions data that the next step needs. process asks the auth
 * environment for permissions using the account's master token and the client id, response type,
 * caller and state values from the login properties. It wraps the result in an SdkDataStep with
 * the same account. An invalid token sends the flow back to account selection, and network, JSON
 * and API errors go to the view model and produce no next step. Only the account is written to the
 * parcel, and the parcel constructor reads it back.
 */
package com.yandex.passport.a.u.authresult;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.yandex.passport.account.AccountRow;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;
import com.yandex.passport.hosts.Preconditions;

import java.io.IOException;

import org.json.JSONException;

public class AccountStep extends AuthStep {
    public static final Parcelable.Creator<AccountStep> CREATOR = new AccountStepCreator();
    @NonNull
    public final MasterAccount account;

    public AccountStep(@NonNull MasterAccount masterAccount) {
        this.account = masterAccount;
    }

    @Override
    public AuthStep process(@NonNull LoginFlowViewModel loginFlowViewModel) {
        try {
            return new SdkDataStep(loginFlowViewModel.getAuthEnvironment().getPermissions(this.account.getMasterToken(), loginFlowViewModel.loginProperties.getClientId(), loginFlowViewModel.loginProperties.getResponseType(), loginFlowViewModel.getAuthEnvironment().fetchPreferredLanguage(null), loginFlowViewModel.loginProperties.getCallerAppId(), loginFlowViewModel.loginProperties.getCallerFingerprint(), loginFlowViewModel.loginProperties.getTurboAppIdentifier(), loginFlowViewModel.loginProperties.getState()), this.account);
        } catch (InvalidTokenException unused) {
            // The token is marked invalid before selection restarts for this uid, and the returned
            // FailureStep has reauth set to true.
            loginFlowViewModel.deviceHelper.invalidateMasterToken(this.account);
            loginFlowViewModel.startAccountSelection(this.account.getUid());
            return new FailureStep(this.account.getUid(), true);
        } catch (IOException | JSONException | ApiErrorException e) {
            // Returning null after the view model handles the error means this step has no
            // follow-up.
            loginFlowViewModel.handleError(e, this.account);
            return null;
        }
    }

    @Override
    @NonNull
    public MasterAccount getAccount() {
        return this.account;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.account, i);
    }

    public AccountStep(Parcel parcel) {
        super(parcel);
        this.account = Preconditions.checkNotNull(parcel.readParcelable(AccountRow.class.getClassLoader()));
    }
}

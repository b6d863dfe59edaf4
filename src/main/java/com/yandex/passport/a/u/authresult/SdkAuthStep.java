/*
 * Exchanges the master token for an SDK result once the permissions are known. process fetches the
 * token using the account's master token, the permissions request id and the environment's return
 * URL, and fetches a JWT when one is needed. It packs the token, uid, client id and the granted
 * and requested scopes into an AuthResult inside an AuthResultState. A payment-auth demand is
 * reported to the router and becomes a PaymentAuthRequiredState. Any other exception goes to the
 * view model's error handling and yields null. The permissions and the account are parcelled in
 * that order.
 */
package com.yandex.passport.a.u.authresult;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.yandex.passport.account.AccountRow;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.Uid;
import com.yandex.passport.internal.network.exceptions.PaymentAuthRequiredException;
import com.yandex.passport.internal.network.model.LoginSdkResult;
import com.yandex.passport.internal.network.model.PermissionsResult;
import com.yandex.passport.internal.parcel.JwtToken;
import com.yandex.passport.hosts.Preconditions;

import java.util.List;

public class SdkAuthStep extends AuthStep {
    public static final Parcelable.Creator<SdkAuthStep> CREATOR = new SdkAuthStepCreator();
    @NonNull
    public final MasterAccount account;
    @NonNull
    public final PermissionsResult sdkParams;

    public SdkAuthStep(@NonNull PermissionsResult permissionsResult, @NonNull MasterAccount masterAccount) {
        this.sdkParams = permissionsResult;
        this.account = masterAccount;
    }

    @Override
    public AuthStep process(@NonNull LoginFlowViewModel loginFlowViewModel) {
        try {
            LoginSdkResult loginSdkResult = loginFlowViewModel.getAuthEnvironment().fetchSdkToken(this.account.getMasterToken(), this.sdkParams.getRequestId(), loginFlowViewModel.getEnvironmentRequest().getReturnUrl());
            // A JWT is fetched only when the login properties require one and the result has an
            // access token. For example, a result with no access token gives a null JWT even when
            // a JWT is required.
            JwtToken jwtToken = (!loginFlowViewModel.loginProperties.isJwtRequired() || loginSdkResult.getAccessToken() == null) ? null : loginFlowViewModel.getAuthEnvironment().fetchUserInfoByOauth(loginSdkResult.getAccessToken());
            Uid uid = this.account.getUid();
            String clientId = loginFlowViewModel.loginProperties.getClientId();
            List<PermissionsResult.ScopeItem> alreadyGrantedScopes = this.sdkParams.getAlreadyGrantedScopes();
            List<PermissionsResult.ScopeItem> requestedScopes = this.sdkParams.getRequestedScopes();
            AuthResult authResult = AuthResult.Companion.create(loginSdkResult, uid, clientId, jwtToken, alreadyGrantedScopes, requestedScopes);
            return new AuthResultState(authResult);
        } catch (PaymentAuthRequiredException e) {
            loginFlowViewModel.router.reportPaymentAuthRequired("authSdk");
            return createAuthSdkResult(e);
        } catch (Exception e) {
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
        parcel.writeParcelable(this.sdkParams, i);
        parcel.writeParcelable(this.account, i);
    }

    public SdkAuthStep(Parcel parcel) {
        super(parcel);
        // Reads in the same order writeToParcel wrote: permissions first, then the account.
        this.sdkParams = (PermissionsResult) parcel.readParcelable(PermissionsResult.class.getClassLoader());
        this.account = Preconditions.checkNotNull(parcel.readParcelable(AccountRow.class.getClassLoader()));
    }

    @NonNull
    public final AuthStep createAuthSdkResult(@NonNull PaymentAuthRequiredException paymentAuthRequiredException) {
        return new PaymentAuthRequiredState(this.account, this.sdkParams, paymentAuthRequiredException.getArguments());
    }
}

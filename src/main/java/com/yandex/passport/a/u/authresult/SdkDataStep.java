/*
 * Decides whether a permissions result needs user consent before tokens are requested. If the
 * server asks for confirmation or the login properties force it, process passes the permissions
 * and account to the view model's login result handling and returns null. Otherwise it moves
 * straight to an SdkAuthStep with the same permissions and account. Both values are parcelled,
 * permissions first.
 */
package com.yandex.passport.a.u.authresult;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.yandex.passport.account.AccountRow;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.network.model.PermissionsResult;
import com.yandex.passport.hosts.Preconditions;

public class SdkDataStep extends AuthStep {
    public static final Parcelable.Creator<SdkDataStep> CREATOR = new SdkDataStepCreator();
    @NonNull
    public final MasterAccount account;
    @NonNull
    public final PermissionsResult sdkParams;

    public SdkDataStep(@NonNull PermissionsResult permissionsResult, @NonNull MasterAccount masterAccount) {
        this.sdkParams = permissionsResult;
        this.account = masterAccount;
    }

    @Override
    public AuthStep process(@NonNull LoginFlowViewModel loginFlowViewModel) {
        // Either flag is enough: a result whose requireUserConfirm is false still goes to
        // confirmation when isForceConfirm is true.
        if (this.sdkParams.getRequireUserConfirm() || loginFlowViewModel.loginProperties.isForceConfirm()) {
            loginFlowViewModel.handleLoginResult(this.sdkParams, this.account);
            return null;
        }
        return new SdkAuthStep(this.sdkParams, this.account);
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

    public SdkDataStep(Parcel parcel) {
        super(parcel);
        // The order matches writeToParcel: permissions, then the account.
        this.sdkParams = (PermissionsResult) parcel.readParcelable(PermissionsResult.class.getClassLoader());
        this.account = Preconditions.checkNotNull(parcel.readParcelable(AccountRow.class.getClassLoader()));
    }
}

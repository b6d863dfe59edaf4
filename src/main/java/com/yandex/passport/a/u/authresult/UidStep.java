/*
 * Works out which account to log in with. With a uid, processUid posts an account action with
 * null, looks up the uid among the retrieved accounts and moves to an AccountStep. With no uid,
 * chooseAccount filters all master accounts through the login properties' filter. When neither
 * path settles on one account, account choice starts and the step ends in a FailureStep. Only the
 * uid is parcelled.
 */
package com.yandex.passport.a.u.authresult;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.Uid;

import java.util.List;

public class UidStep extends AuthStep {
    public static final Parcelable.Creator<UidStep> CREATOR = new UidStepCreator();
    @Nullable
    public final Uid uid;

    public UidStep(@Nullable Uid uid) {
        this.uid = uid;
    }

    @Override
    public AuthStep process(@NonNull LoginFlowViewModel loginFlowViewModel) {
        Uid uid = this.uid;
        if (uid == null) {
            return chooseAccount(loginFlowViewModel);
        }
        return processUid(uid, loginFlowViewModel);
    }

    @WorkerThread
    public final AuthStep chooseAccount(@NonNull LoginFlowViewModel loginFlowViewModel) {
        List<MasterAccount> accounts = loginFlowViewModel.loginProperties.getLoginProperties().getFilter().filter(loginFlowViewModel.accountsRetriever.bootstrapAndRetrieve().getMasterAccounts());
        // Exactly one match skips the chooser. No matches, or several matches (for example three
        // filtered accounts), open account choice instead.
        if (accounts.size() == 1) {
            return new AccountStep(accounts.get(0));
        }
        loginFlowViewModel.startAccountChoice(false);
        return new FailureStep(this.uid);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.uid, i);
    }

    public UidStep(Parcel parcel) {
        super(parcel);
        this.uid = (Uid) parcel.readParcelable(Uid.class.getClassLoader());
    }

    @WorkerThread
    public final AuthStep processUid(@NonNull Uid uid, @NonNull LoginFlowViewModel loginFlowViewModel) {
        loginFlowViewModel.actions.postValue(new LoginFlowViewModel.AccountAction(null));
        MasterAccount account = loginFlowViewModel.accountsRetriever.bootstrapAndRetrieve().findByUid(uid);
        if (account != null) {
            return new AccountStep(account);
        }
        loginFlowViewModel.startAccountChoice(false);
        // The uid matched no account, so the failure carries null instead of that uid.
        return new FailureStep((Uid) null);
    }
}

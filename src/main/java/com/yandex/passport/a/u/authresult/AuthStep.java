/*
 * Base type for login flow steps. process takes the view model and returns the next step or null,
 * and getAccount returns null unless a step overrides it.
 */
package com.yandex.passport.a.u.authresult;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.account.MasterAccount;

public abstract class AuthStep implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    public abstract AuthStep process(LoginFlowViewModel loginFlowViewModel);

    public AuthStep(Parcel parcel) {
    }

    public AuthStep() {
    }

    public MasterAccount getAccount() {
        return null;
    }
}

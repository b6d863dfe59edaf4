/*
 * Lets Android rebuild AccountStep objects from a Parcel, leaving all field reading to
 * AccountStep's own constructor.
 */
package com.yandex.passport.a.u.authresult;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a AccountStep back through its Parcel constructor.
 */
public final class AccountStepCreator implements Parcelable.Creator<AccountStep> {
    @Override
    public AccountStep createFromParcel(Parcel parcel) {
        return new AccountStep(parcel);
    }

    @Override
    public AccountStep[] newArray(int size) {
        // Returns an array of nulls that the framework fills.
        return new AccountStep[size];
    }
}

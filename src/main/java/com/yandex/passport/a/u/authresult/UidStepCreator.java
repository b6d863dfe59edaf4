/*
 * Rebuilds UidStep objects from a Parcel, leaving all field reading to UidStep's Parcel
 * constructor.
 */
package com.yandex.passport.a.u.authresult;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a UidStep back through its Parcel constructor.
 */
public final class UidStepCreator implements Parcelable.Creator<UidStep> {
    @Override
    public UidStep createFromParcel(Parcel parcel) {
        return new UidStep(parcel);
    }

    @Override
    public UidStep[] newArray(int size) {
        // Returns a null-filled array for the framework to populate.
        return new UidStep[size];
    }
}
